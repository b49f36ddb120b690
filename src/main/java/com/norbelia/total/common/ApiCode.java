/*
 * Defines the integer status codes for responses, with each value declared twice: once as an
 * interface constant and once in the nested Companion class, which is reached through the
 * COMPANION field.
 */
package com.norbelia.total.common;

public interface ApiCode {
    public static final int EMPTY_CODE = 0;
    public static final int ANGUO_SUCCESS_CODE = 20000;
    public static final int SUCCESS_CODE = 1;
    public static final int USER_DELETE = -100;
    public static final int TOKEN_NEED_REFRESH = -200;
    public static final int TOKEN_EMPTY = -201;
    public static final int TOKEN_INVALID = -202;
    public static final int TOKEN_EXPIRATION = -203;
    public static final int TOKEN_ERROR_KEY = 70001;
    /**
     * COMPANION holds the single Companion instance. Both sets carry the same numbers, so a code
     * changed in one place must be changed in the other, or callers reading different paths will
     * disagree.
     */
    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        // 相关成功状态码。
        public static final int EMPTY_CODE = 0;
        public static final  int ANGUO_SUCCESS_CODE = 20000;
        public static final  int SUCCESS_CODE = 1;
        // token 相关状态码。
        public static final  int USER_DELETE = -100;
        public static final  int TOKEN_NEED_REFRESH = -200;
        public static final  int TOKEN_EMPTY = -201;
        public static final  int TOKEN_INVALID = -202;
        public static final  int TOKEN_EXPIRATION = -203;
        public static final  int TOKEN_ERROR_KEY = 70001;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
