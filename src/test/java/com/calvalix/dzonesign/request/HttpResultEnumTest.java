/*
 * Pins how getHttpResultEnum maps reply codes: 200 to HTTP_SUCCESS, 10000 to HTTP_TRUE, 51002 to
 * HTTP_TIME, 51003 to HTTP_KEEP, and 500 to HTTP_FALSE.
 */
package com.calvalix.dzonesign.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpResultEnumTest {

    @Test
    public void mapsReplyCodesToTheirMeaning() {
        assertEquals(HttpResultEnum.HTTP_SUCCESS, HttpResultEnum.getHttpResultEnum(200));
        assertEquals(HttpResultEnum.HTTP_TRUE, HttpResultEnum.getHttpResultEnum(10000));
        assertEquals(HttpResultEnum.HTTP_TIME, HttpResultEnum.getHttpResultEnum(51002));
        assertEquals(HttpResultEnum.HTTP_KEEP, HttpResultEnum.getHttpResultEnum(51003));
        assertEquals(HttpResultEnum.HTTP_FALSE, HttpResultEnum.getHttpResultEnum(500));
    }
}
