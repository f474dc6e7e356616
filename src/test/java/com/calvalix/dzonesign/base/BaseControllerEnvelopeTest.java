/*
 * Drives BaseController.handleResponse with raw JSON reply texts and records what reaches the
 * callback's onSuccess. An object under data must become one SingleFileBean, an array must become
 * a list of them, and a number or a string must stay as text. Every case goes through reply(),
 * which clears the last delivery, runs handleResponse, then idles the main looper so anything
 * handleResponse posted there has run before the delivered value is read.
 */
package com.calvalix.dzonesign.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvalix.dzonesign.model.SingleFileBean;
import com.calvalix.dzonesign.request.HttpCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The reply envelope keeps data as text whatever JSON it holds; handleResponse turns an object
 * into one bean, an array into a list and anything else into the raw text, all given to onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseControllerEnvelopeTest {

    private BaseController controller;
    /**
     * Written only by the callback, so a null returned from reply() means onSuccess was never
     * called for that reply.
     */
    private Object delivered;
    private final HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onSuccess(Object object) {
            delivered = object;
        }

        @Override
        public void onFinish() {
        }
    };

    @Before
    public void setUp() {
        // The controller is built around an activity, and one with empty initViews and initData is
        // enough for parsing replies.
        controller = new BaseController(new BaseActivity() {
            @Override
            public void initViews() {
            }

            @Override
            public void initData() {
            }
        });
    }

    private Object reply(String json) {
        delivered = null;
        controller.handleResponse("url", json, SingleFileBean.class, callBack);
        // Without this idle, a delivery posted to the main looper would not have run yet and
        // reply() would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return delivered;
    }

    @Test
    public void objectDataBecomesOneBean() {
        Object payload = reply("{\"code\":200,\"msg\":\"ok\",\"data\":{\"url\":\"http://h/a.pdf\"}}");
        assertEquals("http://h/a.pdf", ((SingleFileBean) payload).getUrl());
    }

    @Test
    public void arrayDataBecomesList() {
        // Code 10000 is accepted as a success here as well as 200; it maps to HTTP_TRUE in
        // HttpResultEnum.
        Object payload = reply("{\"code\":10000,\"data\":[{\"url\":\"a\"},{\"url\":\"b\"}]}");
        ArrayList<?> list = (ArrayList<?>) payload;
        assertEquals(2, list.size());
        assertEquals("b", ((SingleFileBean) list.get(1)).getUrl());
    }

    @Test
    public void plainDataStaysText() {
        // A JSON number arrives as the string "0", not as an Integer, because data that is neither
        // an object nor an array is handed on as its raw text.
        assertEquals("0", reply("{\"code\":200,\"data\":0}"));
        assertEquals("done", reply("{\"code\":200,\"data\":\"done\"}"));
    }
}
