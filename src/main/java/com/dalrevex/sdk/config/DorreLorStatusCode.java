/*
 * Pairs each result code from 0 to 5 with the message text that is sent along with it.
 */
package com.dalrevex.sdk.config;

public class DorreLorStatusCode {

	public enum COMMON_CODE_MSG {
		/**
		 * Callers receive both the number and the text, so changing either one changes what the
		 * game sees.
		 */
		SUCCESS(0, "success"), FAIL(1, "fail"), CANCEL(2, "cancel"), PARAMS_ERROR(3, "params error"),
		NO_INIT(4, "not initialized"), NO_LOGIN(5, "not logged in");

		private COMMON_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		private int code;
		private String message;

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}
}
