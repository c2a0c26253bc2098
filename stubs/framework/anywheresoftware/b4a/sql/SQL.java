// Stand-in for the B4A SQL library, written from this app's calls, over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** The rows are read at once and the database cursor closed; Close lets the rows go. */
    public CursorWrapper ExecQuery(String query) {
        CursorWrapper w = new CursorWrapper();
        try (Cursor c = db.rawQuery(query, null)) {
            w.columns = Arrays.asList(c.getColumnNames());
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++)
                    row[i] = c.getString(i);
                w.rows.add(row);
            }
        }
        return w;
    }

    public static class CursorWrapper {
        private List<String> columns;
        private final ArrayList<String[]> rows = new ArrayList<String[]>();
        private int position;

        public void setPosition(int row) {
            position = row;
        }

        public int getRowCount() {
            return rows.size();
        }

        /** The column's text, or null for NULL. */
        public String GetString(String column) {
            int i = columns.indexOf(column);
            if (i < 0)
                throw new IllegalArgumentException("No column " + column);
            return rows.get(position)[i];
        }

        /** The column as a whole number, 0 for NULL. */
        public long GetLong(String column) {
            String value = GetString(column);
            return value == null ? 0 : (long) Double.parseDouble(value);
        }

        public void Close() {
            rows.clear();
        }
    }
}
