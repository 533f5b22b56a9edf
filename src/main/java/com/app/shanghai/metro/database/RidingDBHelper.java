/*
 * Opens the app's riding database as a process-wide singleton whose file lives under internal
 * storage. Before the helper is built, the constructor resolves the file path and, if no internal
 * database exists yet, moves a database left on external storage into place. onCreate builds the
 * riding-record and message tables, and onUpgrade walks a chain of version checks so a database at
 * any older version ends up with the current columns.
 */
package com.app.shanghai.metro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RidingDBHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each new step
	 * there must be keyed to the version it introduces.
	 */
	private static final int DB_VERSION = 9;
	private static final String DB_NAME = "riding.db";
	public static final String TABLE_NAME = "ridingRecord";

	public static final String TABLE_NAME1 = "messageList";
	public static final String TABLE_NAME2 = "ridingRecordXiamen";

	private static RidingDBHelper mInstance;

	/**
	 * The database path is computed, and any migration done, before the superclass stores the
	 * name.
	 */
	public RidingDBHelper(Context context) {
		super(context, getMyDatabaseName(context), null, DB_VERSION);
	}

	/**
	 * synchronized so concurrent first calls still create only one instance; the application
	 * context is kept instead of the caller's context.
	 */
	public static synchronized RidingDBHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new RidingDBHelper(context.getApplicationContext());
		}
		return mInstance;
	}

	/**
	 * 获取数据库名字，创建到应用私有目录中；旧版本建在SD卡上的库先搬过来
	 */
	private static String getMyDatabaseName(Context appContext) {
		String path = appContext.getFilesDir().getPath() + "/systemsubw/";
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		String oldPath = Environment.getExternalStorageDirectory().getPath() + "/systemsubw/";
		// Migration runs only while no internal database file exists; once one is there, the
		// external copy is never touched again.
		if (!new File(path + DB_NAME).exists()) {
			// The journal and WAL files move with the main file so uncommitted or logged changes
			// are not separated from it.
			for (String suffix : new String[]{"", "-journal", "-wal"}) {
				moveFile(new File(oldPath + DB_NAME + suffix), new File(path + DB_NAME + suffix));
			}
		}
		return path + DB_NAME;
	}

	/**
	 * Copies then deletes: on an IOException the partial target is deleted and the source is kept,
	 * so a failed move leaves the original in place.
	 */
	private static void moveFile(File from, File to) {
		if (!from.exists()) {
			return;
		}
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			to.delete();
			return;
		}
		// Reached only after try-with-resources has closed both streams without error.
		from.delete();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(getRidingRecordCreate());
		db.execSQL(getMessageCreate());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Versions below 4 drop the riding table and rebuild it, so its rows are lost; return
		// skips the later steps because onCreate already includes every column.
		if (oldVersion < 4) {
			String drop = "DROP TABLE " + TABLE_NAME;
			db.execSQL(drop);
			onCreate(db);
			return;
		}
		// Steps are cumulative, e.g. from version 5 the blocks for <6, <8 and <9 run, creating
		// messageList and adding isFuKa and accountToken.
		if (oldVersion < 5) {
			String upgrade = "alter table " + TABLE_NAME + " add cardType text";
			db.execSQL(upgrade);
		}
		if (oldVersion < 6) {
			db.execSQL(getMessageCreate());
		}
		if (oldVersion < 8) {
			String upgrade = "alter table " + TABLE_NAME + " add isFuKa integer";
			db.execSQL(upgrade);
		}
		if (oldVersion < 9) {
			String upgrade = "alter table " + TABLE_NAME + " add accountToken text";
			db.execSQL(upgrade);
		}
	}

	public String getMessageCreate() {
		String messageCreate = "create table if not exists " + TABLE_NAME1
				+ " (Id integer primary key autoincrement, batch_no text, letterSort text, mobile text, message_context text, message_linkType text, message_linkUrl text, message_title text, sendTimeStr text, send_time text)";
		return messageCreate;
	}

	public String getRidingRecordCreate() {
		// "if not exists" lets onCreate run from onUpgrade without failing on a table that is
		// already present.
		String create = "create table if not exists " + TABLE_NAME
				+ " (Id integer primary key autoincrement,  mobile text, "
				+ "recordId text, serialNo text, inNumber text, inTime text, inStationName text, "
				+ "outNumber text, outTime text, outStationName text, isUpload integer, "
				+ "isDelete integer, isDeleteUpload integer, mark text, cardType text, accountToken text,"
				+ " isFuKa integer, isComplete integer)";
		return create;
	}

}
