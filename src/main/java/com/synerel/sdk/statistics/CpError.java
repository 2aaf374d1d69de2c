/*
 * Turns a Throwable into an exception statistics entry. The full stack trace is printed into an
 * in-memory buffer and stored together with the throwable's toString. A timestamp and user
 * identity from CpConfig are then added before Statistics records the entry.
 */
package com.synerel.sdk.statistics;

import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.param.ExceptionParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CpError {

	public static void summit(Throwable throwable) {

		ExceptionParam ex = build(throwable);
		Statistics.getInstance().Record(ex);
	}

	private static ExceptionParam build(Throwable throwable) {
		ExceptionParam exceptionParam = new ExceptionParam();
		ByteArrayOutputStream byteArrayOutputStream = null;
		PrintStream printStream = null;
		// If writing the trace fails, the exception is swallowed and the trace and type fields
		// stay unset, but the timestamp and user fields are still filled afterwards.
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			printStream = new PrintStream(byteArrayOutputStream);
			throwable.printStackTrace(printStream);
			byte[] data = byteArrayOutputStream.toByteArray();
			// Bytes are decoded with the platform default charset, the same one the PrintStream
			// used to encode them.
			String exceptionStr = new String(data);
			exceptionParam.stack_trace = exceptionStr;
			exceptionParam.exception_type = throwable.toString();
		} catch (Exception e) {
		} finally {
			try {
				if (printStream != null) {
					printStream.close();
				}
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
			} catch (Exception e) {
			}
		}

		exceptionParam.event_time = Long.toString(System.currentTimeMillis() + CpConfig.time_deviation);
		exceptionParam.userid = formalValue(CpConfig.userid);
		exceptionParam.vipruid = formalValue(CpConfig.vipruid);
		exceptionParam.user_group = formalValue(CpConfig.user_group);
		return exceptionParam;
	}

	private static String formalValue(String string) {
		if (string != null && string.length() > 0) {
			return string;
		} else {
			return null;
		}
	}
}
