/*
 * Global mutable state read by screens and runnables alike; tests reassign SERVER and user to
 * reach their own server.
 */
package cn.com.tx.aus;

import android.os.Environment;

import cn.com.tx.aus.dao.domain.UserDo;

public class F {
	public static UserDo user;
	public static String USER_PIC_LOCAL = Environment.getExternalStorageDirectory() + "/aus/pic";
	public static String SERVER = "http://localhost:8080";
	public static int UID = 1;
}
