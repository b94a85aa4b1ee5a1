package com.veldato.treconesdk.database;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Process;

import com.veldato.treconesdk.dataobject.dtos.AppDTO;
import com.veldato.treconesdk.dataobject.dtos.AppDataDTO;
import com.veldato.treconesdk.dataobject.dtos.AppDataRegisterDTO;
import com.veldato.treconesdk.dataobject.dtos.AppUsageDTO;
import com.veldato.treconesdk.dataobject.dtos.DataDTO;
import com.veldato.treconesdk.dataobject.dtos.RegisterDTO;
import com.veldato.treconesdk.dataobject.dtos.UIValueDTO;
import com.veldato.treconesdk.dataobject.dtos.UsageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase para la base de datos SQLite
 *
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "treconesdkdb";
    private static final String APPS_TABLE = "apps";
    private static final String REGISTER_TABLE = "register";
    private static final String APP_DATA_CONSUMPTION_TABLE = "appDataConsumption";
    private static final String APP_USAGE_TABLE = "appUsage";
    private static final String UI_VALUES_TABLE = "UIValues";
    private static final String APPS_TABLE_FIELD_DATE = "date";
    private static final String APPS_TABLE_FIELD_SYNC = "sync";
    private static final String APPS_TABLE_FIELD_PACKAGE = "packageName";
    private static final String REGISTER_TABLE_FIELD_DATE = "date";
    private static final String REGISTER_TABLE_FIELD_SERVICE = "service";
    private static final String REGISTER_TABLE_FIELD_TYPE = "type";
    private static final String REGISTER_TABLE_FIELD_STATUS = "status";
    private static final String REGISTER_TABLE_FIELD_COMMENT = "comment";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_DATE = "date";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_SYNC = "sync";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE = "packageName";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE= "type";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING = "roaming";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_DEFAULT_NETWORK= "defaultNetworkStatus";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_METERED = "metered";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED = "received";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT = "transmit";
    private static final String APP_DATA_CONSUMPTION_TABLE_FIELD_STATE = "state";
    private static final String APP_USAGE_TABLE_FIELD_DATE = "date";
    private static final String APP_USAGE_TABLE_FIELD_SYNC = "sync";
    private static final String APP_USAGE_TABLE_FIELD_PACKAGE = "packageName";
    private static final String APP_USAGE_TABLE_FIELD_USAGE_TIME = "usageTime";
    private static final String APP_USAGE_TABLE_FIELD_SESSIONS = "sessions";
    private static final String UI_VALUES_TABLE_FIELD_KEY = "key";
    private static final String UI_VALUES_TABLE_FIELD_VALUE = "value";
    private static final String UI_VALUES_TABLE_FIELD_TYPE = "type";
    private static final String UI_VALUES_TABLE_FIELD_SYNC = "sync";
    /**
     * Raising this number makes existing installs run onUpgrade, which only creates missing
     * tables. Column changes to a table that already exists are not applied through it.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Constructor de la clase
     *
     * @param context contexto necesario para la clase
     * @param factory factoria necesario para la clase
     */
    public DataBaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    /**
     * Método que llama a crear las tablas de la BBDD
     *
     * @param db BBDD de sqlite tras cargar el base de datos
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables do not reference each other, so the order of creation does not matter.
        createAppsTable(db);
        createRegisterTable(db);
        createAppDataConsumptionTable(db);
        createAppUsageTable(db);
        createUIValuesTable(db);
    }

    /**
     * Método para la actualización de versión de la BBDD
     *
     * @param db         BBDD de sqlite
     * @param oldVersion versión anterior de la BBDD
     * @param newVersion versión actual de la BBDD
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // CREATE TABLE IF NOT EXISTS leaves existing tables, with their columns and rows,
        // untouched. An upgrade only adds the tables that are missing.
        onCreate(db);
    }

    /**
     * Método que crea la tabla de appss
     *
     * @param db BBDD de sqlite
     */
    private void createAppsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + APPS_TABLE + " (" + APPS_TABLE_FIELD_DATE + " VARCHAR, "
                + APPS_TABLE_FIELD_PACKAGE + " VARCHAR, " + APPS_TABLE_FIELD_SYNC + " INTEGER, "
                + "PRIMARY KEY (" + APPS_TABLE_FIELD_DATE + "," +
                APPS_TABLE_FIELD_PACKAGE + ")" +
                ");");
    }

    /**
     * Método que crea la tabla de registered
     *
     * @param db BBDD de sqlite
     */
    private void createRegisterTable(SQLiteDatabase db) {
        // Date alone is the key, so two registers with the same date value replace each other. It
        // is INTEGER, unlike the text dates in the other tables, so the DESC ordering in
        // getRegisters is numeric.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + REGISTER_TABLE + " (" + REGISTER_TABLE_FIELD_DATE + " INTEGER, "
                + REGISTER_TABLE_FIELD_SERVICE + " VARCHAR, " + REGISTER_TABLE_FIELD_TYPE
                + " VARCHAR, " + REGISTER_TABLE_FIELD_STATUS + " VARCHAR, " +
                REGISTER_TABLE_FIELD_COMMENT + " VARCHAR" + ", PRIMARY KEY ("
                + REGISTER_TABLE_FIELD_DATE + ")" +
                ");");
    }

    /**
     * Método que crea la tabla de consumo de datos por aplicaciones
     *
     * @param db BBDD de sqlite
     */
    private void createAppDataConsumptionTable(SQLiteDatabase db) {
        // The key spans every descriptive column. So there is one row per combination of date,
        // package, type, roaming, default network, metered and state, and received and transmit
        // are the only values that vary between rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + APP_DATA_CONSUMPTION_TABLE + " (" + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE
                + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE
                + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_DEFAULT_NETWORK
                + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_METERED + " VARCHAR, " + APP_DATA_CONSUMPTION_TABLE_FIELD_STATE + " VARCHAR, "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + " INTEGER, " + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT + " INTEGER , "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_SYNC + " INTEGER , " +
                "PRIMARY KEY (" +
                APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_DEFAULT_NETWORK + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_METERED + "," +
                APP_DATA_CONSUMPTION_TABLE_FIELD_STATE + ")" +
                ");");
    }

    /**
     * Método que crea la tabla de uso de las aplicaciones
     *
     * @param db BBDD de sqlite
     */
    private void createAppUsageTable(SQLiteDatabase db) {
        String query = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR, %s VARCHAR, %s INTEGER, %s INTEGER, %s INTEGER, PRIMARY KEY (%s,%s));";
        db.execSQL(String.format(query, APP_USAGE_TABLE, APP_USAGE_TABLE_FIELD_DATE, APP_USAGE_TABLE_FIELD_PACKAGE, APP_USAGE_TABLE_FIELD_USAGE_TIME,
                APP_USAGE_TABLE_FIELD_SESSIONS, APP_USAGE_TABLE_FIELD_SYNC, APP_USAGE_TABLE_FIELD_DATE, APP_USAGE_TABLE_FIELD_PACKAGE));
    }

    /**
     * Método que crea la tabla de valores que necesita el interfaz de usuario
     *
     * @param db BBDD de sqlite
     */
    private void createUIValuesTable(SQLiteDatabase db) {
        String query = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, PRIMARY KEY (%s));";
        db.execSQL(String.format(query, UI_VALUES_TABLE, UI_VALUES_TABLE_FIELD_KEY, UI_VALUES_TABLE_FIELD_VALUE,
                UI_VALUES_TABLE_FIELD_TYPE, UI_VALUES_TABLE_FIELD_SYNC, UI_VALUES_TABLE_FIELD_KEY));
    }

    /**
     * Método que inserta/actualiza una app de las obtenidas por el SDK
     *
     * @param app app que se va a guardar en la BBDD
     */
    public void insertApp(AppDTO app) {
        SQLiteDatabase database = this.getWritableDatabase();
        // REPLACE on the (date, packageName) key keeps one row per app per day and resets sync to
        // 0, so an app inserted again is reported as unsynced again.
        String query = "REPLACE INTO " + APPS_TABLE + " (" + APPS_TABLE_FIELD_DATE + ", "
                + APPS_TABLE_FIELD_PACKAGE + ", "+ APPS_TABLE_FIELD_SYNC + ") VALUES (?,?,0);";
        // String.valueOf turns a null object into the text "null", which would then be stored as
        // an ordinary key value.
        database.execSQL(query, new Object[]{String.valueOf(app.getDate()), String.valueOf(app.getPackageName())});
        database.close();
    }

    /**
     * Método que inserta/actualiza un registro generado por el SDK
     *
     * @param registerDTO registro que se va a guardar en la BBDD
     */
    public void insertRegister(RegisterDTO registerDTO) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "REPLACE INTO " + REGISTER_TABLE + " (" + REGISTER_TABLE_FIELD_DATE + ", "
                + REGISTER_TABLE_FIELD_SERVICE + ", " + REGISTER_TABLE_FIELD_TYPE + ", "
                + REGISTER_TABLE_FIELD_STATUS + ", " + REGISTER_TABLE_FIELD_COMMENT
                + ") VALUES (?,?,?,?,?);";
        // The date is bound as is, not through String.valueOf, so it stays numeric for the INTEGER
        // key and for getLong when read back.
        database.execSQL(query, new Object[]{registerDTO.getDate(), String.valueOf(registerDTO.getService()),
                String.valueOf(registerDTO.getType()), String.valueOf(registerDTO.getStatus()),
                String.valueOf(registerDTO.getComment())});
        database.close();
    }

    /**
     * Método que inserta/actualiza el registro de consumo de datos por aplicación
     *
     * @param appDataDTO registro de consumo de datos
     */
    public void insertAppDataConsumption(AppDataDTO appDataDTO, PackageManager packageManager) {
        SQLiteDatabase database = this.getWritableDatabase();
        // REPLACE deletes any row with the same seven-column key and inserts this one. A repeated
        // sample for the same combination overwrites the earlier counts instead of adding to them,
        // and sync drops back to 0 so the row is reported as unsynced again.
        String query = "REPLACE INTO " + APP_DATA_CONSUMPTION_TABLE + " (" + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_DEFAULT_NETWORK + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_METERED + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_STATE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT
                + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_SYNC
                + ") VALUES (?,?,?,?,?,?,?,?,?,0);";
        // The package column gets the name resolved from the uid, not the uid itself. Every uid
        // that resolves to "Unknown" shares one key, so among rows with the same other key values
        // the latest REPLACE wins. Received and transmit are bound as text, but the INTEGER
        // affinity of their columns stores numeric text as integers, so sum() adds them as
        // numbers.
        database.execSQL(query, new Object[]{String.valueOf(appDataDTO.getDateStart()),
                String.valueOf(getPackageNameByUid(appDataDTO.getUid(), packageManager)),
                String.valueOf(appDataDTO.getType()), String.valueOf(appDataDTO.getRoaming()),
                String.valueOf(appDataDTO.getDefaultNetworkStatus()), String.valueOf(appDataDTO.getMetered()),
                String.valueOf(appDataDTO.getState()), String.valueOf(appDataDTO.getReceived()),
                String.valueOf(appDataDTO.getTransmit())});
        database.close();
    }

    /**
     * Método que inserta/actualiza el registro uso de una aplicación
     *
     * @param appUsageDTO registro de uso
     */
    public void insertAppUsage(AppUsageDTO appUsageDTO) {
        SQLiteDatabase database = this.getWritableDatabase();
        // One row per date and package: new usage time and sessions replace the old values instead
        // of adding to them, and sync returns to 0.
        String query = "REPLACE INTO " + APP_USAGE_TABLE + " (" + APP_USAGE_TABLE_FIELD_DATE + ", "
                + APP_USAGE_TABLE_FIELD_PACKAGE + ", " + APP_USAGE_TABLE_FIELD_USAGE_TIME + ", "
                + APP_USAGE_TABLE_FIELD_SESSIONS + ", " + APP_USAGE_TABLE_FIELD_SYNC
                + ") VALUES (?,?,?,?,0);";
        // Usage time and sessions are bound as text. INTEGER affinity stores them as numbers, so
        // the sums in the range queries add numerically.
        database.execSQL(query, new Object[]{String.valueOf(appUsageDTO.getDate()),
                String.valueOf(appUsageDTO.getPackageName()), String.valueOf(appUsageDTO.getUsageTime()),
                String.valueOf(appUsageDTO.getSessions())});
        database.close();
    }

    /**
     * Método que inserta/actualiza un valor para la interfaz de usuario
     *
     * @param uiValueDTO valor para la UI
     */
    public void insertUIValue(UIValueDTO uiValueDTO) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Key is the only primary key column, so a value for an existing key overwrites it and
        // marks it unsynced.
        String query = "REPLACE INTO " + UI_VALUES_TABLE + " (" + UI_VALUES_TABLE_FIELD_KEY + ", "
                + UI_VALUES_TABLE_FIELD_VALUE + ", " + UI_VALUES_TABLE_FIELD_TYPE + ", "
                + UI_VALUES_TABLE_FIELD_SYNC
                + ") VALUES (?,?,?,0);";
        // Value and type are stored as text, and getUIValues returns them as strings.
        database.execSQL(query, new Object[]{String.valueOf(uiValueDTO.getKey()),
                String.valueOf(uiValueDTO.getValue()), String.valueOf(uiValueDTO.getType())});
        database.close();
    }

    /**
     * Método que obtiene de la BBDD los registros de apps por día
     *
     * @param day día usado en la búsqueda
     * @return Resultado de la búsqueda con la información del registro
     */
    public List<AppDTO> getAppsByDay(String day) {
        String[] selectionArgs = {day};
        List<AppDTO> appList = new ArrayList<>();
        String[] columns = {APPS_TABLE_FIELD_DATE, APPS_TABLE_FIELD_PACKAGE};
        SQLiteDatabase database = getReadableDatabase();
        // This is an exact = match, unlike the LIKE used by the update and delete methods on the
        // same date column.
        Cursor cursor = database.query(APPS_TABLE, columns, APPS_TABLE_FIELD_DATE + " = ?", selectionArgs, null, null, null);

        // moveToFirst is false on an empty result, so the method returns an empty list instead of
        // reading a row that is not there.
        if (cursor.moveToFirst()) {
            do {
                appList.add(new AppDTO(cursor.getString(0), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from. Each method opens and closes the
        // database itself, so no connection is held between calls.
        cursor.close();
        database.close();

        return appList;
    }

    /**
     * Método que obtiene de la BBDD los registros
     *
     * @return Resultado de la búsqueda con la información del registro
     */
    public List<RegisterDTO> getRegisters() {
        List<RegisterDTO> registerList = new ArrayList<>();
        String[] columns = {REGISTER_TABLE_FIELD_DATE, REGISTER_TABLE_FIELD_SERVICE, REGISTER_TABLE_FIELD_TYPE,
                REGISTER_TABLE_FIELD_STATUS, REGISTER_TABLE_FIELD_COMMENT};
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(REGISTER_TABLE, columns, null, null, null, null,
                REGISTER_TABLE_FIELD_DATE + " DESC");

        if (cursor.moveToFirst()) {
            do {
                registerList.add(new RegisterDTO(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return registerList;
    }

    /**
     * Método que obtiene de la BBDD el registro de consumo de datos por aplicación para un día
     *
     * @param day día elegido para la búsqueda
     * @return Resultado de la búsqueda con la información del registro
     */
    public List<AppDataRegisterDTO> getAppDataConsumptionRegistersByDay(String day) {
        String[] selectionArgs = {day};
        SQLiteDatabase database = getReadableDatabase();
        // Grouping leaves out defaultNetworkStatus, metered and state, so each result row sums all
        // rows that differ only in those columns. The select order here fixes the cursor indices
        // read below.
        Cursor cursor = database.rawQuery("Select " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + ", " + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + "), sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT + ") from " + APP_DATA_CONSUMPTION_TABLE + " where " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + "=?" + " group by " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING, selectionArgs);
        List<AppDataRegisterDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // Roaming is stored as text in a VARCHAR column, and getInt relies on SQLite
                // converting that text to a number when it is read.
                result.add(new AppDataRegisterDTO(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * Método que obtiene de la BBDD el registro de uso de las aplicaciones por día
     *
     * @param day día usado para la búsqueda
     * @return Resultado de la búsqueda con la información del uso
     */
    public List<AppUsageDTO> getAppUsageRegistersByDay(String day) {
        String[] selectionArgs = {day};
        SQLiteDatabase database = getReadableDatabase();
        // With null columns the cursor follows the CREATE TABLE order (date, packageName,
        // usageTime, sessions, sync), which is why index 1 is passed before index 0. Adding or
        // reordering columns in createAppUsageTable shifts these indices.
        Cursor cursor = database.query(APP_USAGE_TABLE, null, APP_USAGE_TABLE_FIELD_DATE + "=?", selectionArgs, null, null, null);
        List<AppUsageDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                result.add(new AppUsageDTO(cursor.getString(1), cursor.getString(0),
                        cursor.getLong(2), cursor.getLong(3)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return result;
    }

    /**
     * Método que obtiene de la BBDD el uso de una aplicación en una lista de días
     *
     * @param packageName      packageName de la aplicación de la que se va a obtener el uso
     * @param appUsageTypeDate días en los que se busca el uso
     * @return Resultado de la búsqueda con la información del uso
     */
    public List<AppUsageDTO> getAppUsageRegistersByDay(List<String> appUsageTypeDate, String packageName) {
        StringBuilder stringQuery = new StringBuilder();

        // Builds the quoted list for IN, doubling each single quote so a day stays inside its
        // literal. For days d1 and x'y the loop gives 'd1','x''y',' and the trim below removes the
        // trailing two characters, leaving 'd1','x''y'.
        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select sum(" + APP_USAGE_TABLE_FIELD_USAGE_TIME + "), sum(" + APP_USAGE_TABLE_FIELD_SESSIONS + ") from "
                + APP_USAGE_TABLE + " where " + APP_USAGE_TABLE_FIELD_DATE + " IN ("
                + stringQuery.toString() + ") and " + APP_USAGE_TABLE_FIELD_PACKAGE + " LIKE ? group by " + APP_USAGE_TABLE_FIELD_PACKAGE;

        // LIKE without % or _ matches the whole value, but it ignores ASCII case, and any % or _
        // in packageName acts as a wildcard. Grouping by package then gives one row for each
        // stored package that matches.
        Cursor cursor = database.rawQuery(select, new String[]{String.valueOf(packageName)});
        List<AppUsageDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // Every row is labelled with the packageName argument, not the stored package, and
                // with the first and last entries of the day list as passed. For days a, b, c the
                // label is "a - c".
                result.add(new AppUsageDTO(packageName, appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1),
                        cursor.getLong(0), cursor.getLong(1)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * Método que obtiene de la BBDD el uso de cada aplicación en una lista de días
     *
     * @param appUsageTypeDate días en los que se busca el uso
     * @return Resultado de la búsqueda con la información del uso
     */
    public List<AppUsageDTO> getAppUsageRegistersByDay(List<String> appUsageTypeDate) {
        StringBuilder stringQuery = new StringBuilder();

        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select " + APP_USAGE_TABLE_FIELD_PACKAGE + ", sum(" + APP_USAGE_TABLE_FIELD_USAGE_TIME + "), sum(" + APP_USAGE_TABLE_FIELD_SESSIONS + ") from "
                + APP_USAGE_TABLE + " where " + APP_USAGE_TABLE_FIELD_DATE + " IN ("
                + stringQuery.toString() + ") group by " + APP_USAGE_TABLE_FIELD_PACKAGE;

        Cursor cursor = database.rawQuery(select, null);
        List<AppUsageDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // The label comes from the order of the list as passed, not from the dates
                // actually found. Days a, b, c give "a - c".
                result.add(new AppUsageDTO(cursor.getString(0), appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1),
                        cursor.getLong(1), cursor.getLong(2)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * Método que obtiene de la BBDD los valores para la UI
     *
     * @return Resultado de la búsqueda
     */
    public List<UIValueDTO> getUIValues() {
        List<UIValueDTO> uiValueList = new ArrayList<>();
        String[] columns = {UI_VALUES_TABLE_FIELD_KEY, UI_VALUES_TABLE_FIELD_VALUE,
                UI_VALUES_TABLE_FIELD_TYPE};
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(UI_VALUES_TABLE, columns, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                uiValueList.add(new UIValueDTO(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return uiValueList;
    }

    /**
     * Método que actualiza el campo sync de la tabla de appss
     *
     * @param day día seleccionado
     */
    public void updateAppsByDay(String day) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Marks every row whose date matches, including rows already at 1. LIKE ignores ASCII case
        // and treats % and _ in day as wildcards.
        String query = "UPDATE " + APPS_TABLE + " SET " + APPS_TABLE_FIELD_SYNC + " = 1 WHERE "
                + APPS_TABLE_FIELD_DATE + " LIKE ?";
        database.execSQL(query, new Object[]{String.valueOf(day)});
        database.close();
    }

    /**
     * Método que actualiza el campo sync de la tabla del registro de consumo
     *
     * @param day día seleccionado
     */
    public void updateAppsDataConsumptionByDay(String day) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Same matching as updateAppsByDay. All packages, types and network states of the matched
        // date are marked synced together.
        String query = "UPDATE " + APP_DATA_CONSUMPTION_TABLE + " SET " + APP_DATA_CONSUMPTION_TABLE_FIELD_SYNC + " = 1 WHERE "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + " LIKE ?";
        database.execSQL(query, new Object[]{String.valueOf(day)});
        database.close();
    }

    /**
     * Método que actualiza el campo sync del registro de uso de las aplicaciones
     *
     * @param day día seleccionado
     */
    public void updateAppsUsageByDay(String day) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Same matching as updateAppsByDay, applied to every package of the matched date.
        String query = "UPDATE " + APP_USAGE_TABLE + " SET " + APP_USAGE_TABLE_FIELD_SYNC + " = 1 WHERE "
                + APP_USAGE_TABLE_FIELD_DATE + " LIKE ?";
        database.execSQL(query, new Object[]{String.valueOf(day)});
        database.close();
    }

    /**
     * Método que elimina de la BBDD los registros de apps de un día
     *
     * @param singleDay que se va a eliminar de la BBDD
     * @return resultado de la operación si ha sido o no correcta
     */
    public boolean deleteAppsByDate(String singleDay) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Returns true only when at least one row matched and was deleted. The same LIKE matching
        // applies.
        boolean result = database.delete(APPS_TABLE, APPS_TABLE_FIELD_DATE
                + " LIKE ?", new String[]{String.valueOf(singleDay)}) > 0;
        database.close();
        return result;
    }

    /**
     * Método que obtiene de la BBDD días marcados como no sincronizado para la tabla de appss
     *
     * @return lista de días donde sync = 0
     */
    public List<String> getAppsDates() {
        List<String> dates = new ArrayList<>();
        String[] columns = {APPS_TABLE_FIELD_DATE};
        SQLiteDatabase database = getReadableDatabase();
        // Distinct is true, so each unsynced date appears once however many packages it has.
        Cursor cursor = database.query(true, APPS_TABLE, columns, APPS_TABLE_FIELD_SYNC + "=0",
                null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                dates.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return dates;
    }

    /**
     * Método que obtiene de la BBDD días marcados como no sincronizado para la tabla de consumo
     *
     * @return lista de días donde sync = 0
     */
    public List<String> getAppDataConsumptionDates() {
        List<String> dates = new ArrayList<>();
        String[] columns = {APP_DATA_CONSUMPTION_TABLE_FIELD_DATE};
        SQLiteDatabase database = getReadableDatabase();
        // Distinct, so a date appears once if any of its rows still has sync 0.
        Cursor cursor = database.query(true, APP_DATA_CONSUMPTION_TABLE, columns, APP_DATA_CONSUMPTION_TABLE_FIELD_SYNC + "=0",
                null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                dates.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return dates;
    }

    /**
     * Método que obtiene de la BBDD días marcados como no sincronizado para el registro de uso
     *
     * @return lista de días donde sync = 0
     */
    public List<String> getAppUsageDates() {
        List<String> dates = new ArrayList<>();
        String[] columns = {APP_USAGE_TABLE_FIELD_DATE};
        SQLiteDatabase database = getReadableDatabase();
        // Distinct, so a date appears once if any package on it still has sync 0.
        Cursor cursor = database.query(true, APP_USAGE_TABLE, columns, APP_USAGE_TABLE_FIELD_SYNC + "=0",
                null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                dates.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return dates;
    }

    /**
     * Método que obtiene el packageName asociado a un uid, con nombres fijos para los uid especiales
     *
     * @param uid            uid de la aplicación
     * @param packageManager gestor de paquetes usado en la búsqueda
     * @return packageName encontrado o "Unknown"
     */
    private String getPackageNameByUid(int uid, PackageManager packageManager) {
        // These uids get fixed names so their traffic still has a package key.
        switch (uid) {
            case NetworkStats.Bucket.UID_ALL:                       //-1
                return "com.android.system";
            case NetworkStats.Bucket.UID_REMOVED:                   //-4
                return "com.android.old";
            case Process.ROOT_UID:                                  //0
                return "com.android.so";
            default:
                // getPackagesForUid returns null when no package owns the uid. When several
                // packages share the uid, only the first is used.
                String packageNames[] = packageManager.getPackagesForUid(uid);
                if(packageNames != null) return packageNames[0];
                else {
                    // This scan over installed applications runs only when the direct lookup
                    // returned null.
                    List<ApplicationInfo> appList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                    for(ApplicationInfo app: appList){
                        if(app.uid == uid) return app.packageName;
                    }
                }
                // Every uid that is not resolved ends here, so all of them are stored under the
                // same package name.
                return "Unknown";
        }
    }

    /**
     * Sums received and transmit over the given days for types matching dataType, giving one row
     * per type and roaming value across all packages. Column 0 is selected but never read, because
     * the day-range label takes its place.
     */
    public List<DataDTO> getTotalDataConsumptionBetweenDates(List<String> appUsageTypeDate, String dataType) {
        StringBuilder stringQuery = new StringBuilder();

        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + ", "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + "), "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT + ") from " + APP_DATA_CONSUMPTION_TABLE
                + " where " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + " IN ("
                + stringQuery.toString() + ") and "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + " LIKE ? group by " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING;

        Cursor cursor = database.rawQuery(select, new String[]{String.valueOf(dataType)});
        List<DataDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                result.add(new DataDTO(appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1), cursor.getString(1), cursor.getInt(2), cursor.getLong(3), cursor.getLong(4)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * Same day and type filter, giving one row per type, package and roaming value summed over all
     * the listed days. The stored date in column 0 is not read.
     */
    public List<AppDataRegisterDTO> getAppDataConsumptionBetweenDates(List<String> appUsageTypeDate, String dataType) {
        StringBuilder stringQuery = new StringBuilder();

        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + ", "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + "), "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT + ") from " + APP_DATA_CONSUMPTION_TABLE
                + " where " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + " IN ("
                + stringQuery.toString() + ") and "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + " LIKE ? group by " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING;

        Cursor cursor = database.rawQuery(select, new String[]{String.valueOf(dataType)});
        List<AppDataRegisterDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                result.add(new AppDataRegisterDTO(appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * Same as the two-argument form, but also restricted to packages matching packageName through
     * LIKE.
     */
    public List<AppDataRegisterDTO> getAppDataConsumptionBetweenDates(List<String> appUsageTypeDate, String dataType, String packageName) {
        StringBuilder stringQuery = new StringBuilder();

        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING + ", "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_RECEIVED + "), "
                + "sum(" + APP_DATA_CONSUMPTION_TABLE_FIELD_TRANSMIT + ") from " + APP_DATA_CONSUMPTION_TABLE
                + " where " + APP_DATA_CONSUMPTION_TABLE_FIELD_DATE + " IN ("
                + stringQuery.toString() + ") and "
                + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + " LIKE ? and " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE
                + " LIKE ? group by " + APP_DATA_CONSUMPTION_TABLE_FIELD_TYPE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_PACKAGE + ", " + APP_DATA_CONSUMPTION_TABLE_FIELD_ROAMING;

        // The bind order follows the placeholders: dataType for the type LIKE first, then
        // packageName.
        Cursor cursor = database.rawQuery(select, new String[]{String.valueOf(dataType), String.valueOf(packageName)});
        List<AppDataRegisterDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                result.add(new AppDataRegisterDTO(appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }

    /**
     * With no GROUP BY the aggregate always returns exactly one row, even when no day matches, so
     * the list holds a single entry.
     */
    public List<UsageDTO> getTotalUsageBetweenDates(List<String> appUsageTypeDate) {
        StringBuilder stringQuery = new StringBuilder();

        stringQuery.append("'");
        for (String day : appUsageTypeDate) {
            stringQuery.append(day.replace("'", "''") + "','");
        }
        if (stringQuery.length() > 1) {
            stringQuery.setLength(stringQuery.length() - 2);
        }

        SQLiteDatabase database = getReadableDatabase();
        String select = "Select sum(" + APP_USAGE_TABLE_FIELD_USAGE_TIME + ") from "
                + APP_USAGE_TABLE + " where " + APP_USAGE_TABLE_FIELD_DATE + " IN ("
                +  stringQuery.toString() +")";

        Cursor cursor = database.rawQuery(select, null);
        List<UsageDTO> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                result.add(new UsageDTO(appUsageTypeDate.get(0) + " - " +
                        appUsageTypeDate.get(appUsageTypeDate.size() - 1), cursor.getLong(0)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return result;
    }
}
