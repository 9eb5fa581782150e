/*
 * Immutable pair of an int code and a ResponseData. Its toString embeds the body text only when
 * the data is kind 0.
 */
package net;

public final class ResultResponse {
    public final int code;
    public final ResponseData data;

    public ResultResponse(int i, ResponseData responseData) {
        this.code = i;
        this.data = responseData;
    }

    public final String toString() {
        return "ResultResponse(code=" + this.code + ", data=" + this.data + ")";
    }
}
