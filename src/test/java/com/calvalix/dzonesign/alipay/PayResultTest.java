/*
 * Checks how PayResult splits a reply made of key={value} pairs joined by semicolons. Braces and
 * semicolons nested inside the result value must stay intact, the pairs may come in any order, and
 * an empty {} result gives empty text.
 */
package com.calvalix.dzonesign.alipay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsStatusAndJsonResultWithBracesAndSemicolons() {
        PayResult payResult = new PayResult("resultStatus={9000};memo={};"
                + "result={{\"pay_response\":{\"code\":\"10000\"},\"sign\":\"a;b\"}}");
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"pay_response\":{\"code\":\"10000\"},\"sign\":\"a;b\"}", payResult.getResult());
    }

    @Test
    public void readsPairsInAnyOrder() {
        PayResult payResult = new PayResult("memo={用户取消};result={};resultStatus={6001}");
        assertEquals("6001", payResult.getResultStatus());
        assertEquals("", payResult.getResult());
    }
}
