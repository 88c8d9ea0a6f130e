/*
 * SQLite-backed lookup of region names. The location table in location.db is built and filled once
 * from a raw CSV resource when the database is first created. getLocation then maps an id to a
 * LocationDo.
 */
package cn.com.tx.aus.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.lanlaza.aus.R;
import cn.com.tx.aus.dao.domain.LocationDo;

import java.util.Scanner;

public class LocationDao extends SQLiteOpenHelper {
	private Context context;

	public LocationDao(Context context) {
		super(context, "location.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table location (id integer primary key, name text)");
		Scanner in = new Scanner(context.getResources().openRawResource(R.raw.location), "UTF-8");
		while (in.hasNextLine()) {
			// Each line is id,name, and its split parts bind to the two placeholders.
			db.execSQL("insert into location values (?, ?)", in.nextLine().split(","));
		}
		in.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public LocationDo getLocation(Integer id) {
		Cursor cursor = getReadableDatabase().rawQuery("select name from location where id = ?",
				new String[] { String.valueOf(id) });
		// An unknown id yields an empty name rather than null. So does a null id, which becomes
		// the string null.
		LocationDo location = new LocationDo(cursor.moveToFirst() ? cursor.getString(0) : "");
		cursor.close();
		return location;
	}
}
