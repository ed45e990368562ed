/*
 * Implements the database behind three tables, languages, instant_message and assistant_messages,
 * and hands out their DAOs. The delegate from createOpenDelegate creates or drops the tables, sets
 * up invalidation tracking when the database opens, and checks each table on disk against its
 * expected columns. createInvalidationTracker and clearAllTables name the same three tables, so
 * adding a table means changing the DDL, the validation, the tracker and the clear list together.
 * Each DAO getter builds its DAO once, on first use, and reuses it after that.
 */
package com.beldalia.tooclechat.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.beldalia.tooclechat.dao.InstantMessageDao;
import com.beldalia.tooclechat.dao.InstantMessageDao_Impl;
import com.beldalia.tooclechat.dao.LanguageDao;
import com.beldalia.tooclechat.dao.LanguageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stays null until instantMessageDao() first runs. It is volatile so that a thread on the
  // unlocked fast path sees a fully built instance.
  private volatile InstantMessageDao _instantMessageDao;

  private volatile LanguageDao _languageDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first string passed here is the same one createAllTables writes into room_master_table,
    // in the row with id 42.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "cc26e78ce81ece75dd349bf7c9850204", "72adf40599764c0bd7fd96e122fa0f8a") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // Every CREATE uses IF NOT EXISTS, so running createAllTables against a database that
        // already has a table leaves that table and its rows as they are.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `languages` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `chineseName` TEXT NOT NULL, `englishName` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // translate is the only nullable column, and onValidateSchema matches this by marking
        // translate false and every other column true.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `instant_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `translate` TEXT, `state` INTEGER NOT NULL)");
        // keyword, companiesJson, message and companyJson are the columns without NOT NULL.
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it when an insert leaves
        // it null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `assistant_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `sender` TEXT NOT NULL, `type` INTEGER NOT NULL, `keyword` TEXT, `companiesJson` TEXT, `message` TEXT, `companyJson` TEXT, `timestamp` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so a second run overwrites the stored
        // string rather than failing on the primary key.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc26e78ce81ece75dd349bf7c9850204')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Drops only the three app tables and leaves room_master_table in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `languages`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `instant_message`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `assistant_messages`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Runs on every open, so the tracker built by createInvalidationTracker is set up against
        // each newly opened database.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection db) {
        // Expected layout of languages. In each entry the third argument is true exactly for the
        // NOT NULL columns, and the fourth is 1 only for code, the primary key, which matches the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<String, TableInfo.Column>(5);
        _columnsLanguages.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsLanguages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLanguages.put("targetLanguage", new TableInfo.Column("targetLanguage", "TEXT", true, 0, null, 1));
        _columnsLanguages.put("chineseName", new TableInfo.Column("chineseName", "TEXT", true, 0, null, 1));
        _columnsLanguages.put("englishName", new TableInfo.Column("englishName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLanguages = new HashSet(0);
        final HashSet _indicesLanguages = new HashSet(0);
        final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
        // Reads the table as it currently exists in db, so it can be compared with the expected
        // description.
        final TableInfo _existingLanguages = TableInfo.read(db, "languages");
        // On a mismatch, validation stops here and returns false with both layouts in the message,
        // so the tables after this one are never checked.
        if (!_infoLanguages.equals(_existingLanguages)) {
          return new RoomOpenDelegate.ValidationResult(false, "languages(com.beldalia.tooclechat.model.LanguageItem).\n"
                  + " Expected:\n" + _infoLanguages + "\n"
                  + " Found:\n" + _existingLanguages);
        }
        // Same check for instant_message. There are eight columns, id is the only primary-key
        // column, and translate is the only one marked false because it is the only nullable
        // column in the DDL.
        final HashMap<String, TableInfo.Column> _columnsInstantMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsInstantMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstantMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsInstantMessage.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsInstantMessage.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, 1));
        _columnsInstantMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsInstantMessage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsInstantMessage.put("translate", new TableInfo.Column("translate", "TEXT", false, 0, null, 1));
        _columnsInstantMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInstantMessage = new HashSet(0);
        final HashSet _indicesInstantMessage = new HashSet(0);
        final TableInfo _infoInstantMessage = new TableInfo("instant_message", _columnsInstantMessage, _foreignKeysInstantMessage, _indicesInstantMessage);
        final TableInfo _existingInstantMessage = TableInfo.read(db, "instant_message");
        if (!_infoInstantMessage.equals(_existingInstantMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "instant_message(com.beldalia.tooclechat.model.InstantMessageEntity).\n"
                  + " Expected:\n" + _infoInstantMessage + "\n"
                  + " Found:\n" + _existingInstantMessage);
        }
        // Same check for assistant_messages. The four columns created without NOT NULL are exactly
        // the ones marked false here.
        final HashMap<String, TableInfo.Column> _columnsAssistantMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsAssistantMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAssistantMessages.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        _columnsAssistantMessages.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsAssistantMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAssistantMessages.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        _columnsAssistantMessages.put("companiesJson", new TableInfo.Column("companiesJson", "TEXT", false, 0, null, 1));
        _columnsAssistantMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsAssistantMessages.put("companyJson", new TableInfo.Column("companyJson", "TEXT", false, 0, null, 1));
        _columnsAssistantMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAssistantMessages.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAssistantMessages = new HashSet(0);
        final HashSet _indicesAssistantMessages = new HashSet(0);
        final TableInfo _infoAssistantMessages = new TableInfo("assistant_messages", _columnsAssistantMessages, _foreignKeysAssistantMessages, _indicesAssistantMessages);
        final TableInfo _existingAssistantMessages = TableInfo.read(db, "assistant_messages");
        if (!_infoAssistantMessages.equals(_existingAssistantMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "assistant_messages(com.beldalia.tooclechat.model.AssistantMessageEntity).\n"
                  + " Expected:\n" + _infoAssistantMessages + "\n"
                  + " Found:\n" + _existingAssistantMessages);
        }
        // This is reached only when all three tables matched, so the message is null and the flag
        // is true.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker watches just
    // the three table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "languages", "instant_message", "assistant_messages");
  }

  @Override
  public void clearAllTables() {
    // Lists the same three tables as the DDL and createInvalidationTracker.
    super.performClear(false, "languages", "instant_message", "assistant_messages");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are registered, and getRequiredAutoMigrationSpecs returns an empty
    // set to match.
    final List<Migration> _migrations = new ArrayList<Migration>();
    return _migrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Only the two DAOs that have implementations here are registered, each with the converter
    // list its own implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstantMessageDao.class, InstantMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public InstantMessageDao instantMessageDao() {
    // Double-checked locking. The unlocked read returns an existing DAO cheaply, and the second
    // null check inside the lock stops two threads that both saw null from building two instances.
    if (_instantMessageDao != null) {
      return _instantMessageDao;
    } else {
      synchronized(this) {
        if(_instantMessageDao == null) {
          _instantMessageDao = new InstantMessageDao_Impl(this);
        }
        return _instantMessageDao;
      }
    }
  }

  @Override
  public LanguageDao languageDao() {
    // Same lazy, once-only creation as instantMessageDao, guarded by the same lock on this
    // database object.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}
