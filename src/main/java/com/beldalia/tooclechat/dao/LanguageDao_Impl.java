/*
 * Room data access for the languages table, storing LanguageItem rows with five text columns. Each
 * public method wraps its database work and passes it, with the database, to a helper. insertAll
 * passes a lambda that calls back into insertAllRows with a connection,
 * while the two queries return flows over the languages table. The static query and delete methods
 * take the connection as their last argument, prepare one statement, read or run it, and always
 * close it.
 */
package com.beldalia.tooclechat.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.beldalia.tooclechat.model.LanguageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call.
   */
  private final EntityInsertAdapter<LanguageItem> __insertAdapterOfLanguageItem;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLanguageItem = new EntityInsertAdapter<LanguageItem>() {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row that conflicts with an existing unique or primary key replaces
        // the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `languages` (`code`,`name`,`targetLanguage`,`chineseName`,`englishName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, LanguageItem entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getTargetLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetLanguage());
        }
        if (entity.getChineseName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChineseName());
        }
        if (entity.getEnglishName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getEnglishName());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<LanguageItem> languages, Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, connection -> insertAllRows(this, languages, connection), continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, connection -> deleteAllRows(connection), continuation);
  }

  @Override
  public Flow<List<LanguageItem>> getAllLanguages() {
    return FlowUtil.createFlow(__db, false, new String[]{"languages"}, connection -> queryAllLanguages(connection));
  }

  @Override
  public Flow<LanguageItem> getLanguageByCode(String code) {
    return FlowUtil.createFlow(__db, false, new String[]{"languages"}, connection -> queryLanguageByCode(code, connection));
  }

  private Unit insertAllRowsImpl(List<LanguageItem> languages, SQLiteConnection connection) {
    __insertAdapterOfLanguageItem.insert(connection, languages);return Unit.INSTANCE;
  }

  /**
   * Static bridge with the DAO first and the connection last, matching how insertAll's lambda
   * calls it; the insert adapter writes the items in list order.
   */
  public static Unit insertAllRows(LanguageDao_Impl _this_, List languages, SQLiteConnection _connection) {
    return _this_.insertAllRowsImpl(languages, _connection);
  }

  /**
   * Column positions are looked up once by name before the loop and reused for every row, so the
   * result does not depend on the column order SELECT * yields. An empty table gives an empty
   * list, never null.
   */
  private static List queryAllLanguagesImpl(SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM languages";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfTargetLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetLanguage");
      final int _columnIndexOfChineseName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chineseName");
      final int _columnIndexOfEnglishName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "englishName");
      final List<LanguageItem> _result = new ArrayList<LanguageItem>();
      // step() returns false after the last row; each true step builds one LanguageItem, with SQL
      // NULL columns turned into null fields.
      while (_stmt.step()) {
        final LanguageItem _item;
        final String _tmpCode;
        if (_stmt.isNull(_columnIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _stmt.getText(_columnIndexOfCode);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpTargetLanguage;
        if (_stmt.isNull(_columnIndexOfTargetLanguage)) {
          _tmpTargetLanguage = null;
        } else {
          _tmpTargetLanguage = _stmt.getText(_columnIndexOfTargetLanguage);
        }
        final String _tmpChineseName;
        if (_stmt.isNull(_columnIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _stmt.getText(_columnIndexOfChineseName);
        }
        final String _tmpEnglishName;
        if (_stmt.isNull(_columnIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName);
        }
        _item = new LanguageItem(_tmpCode,_tmpName,_tmpTargetLanguage,_tmpChineseName,_tmpEnglishName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns the first matching row or null. The parameter is bound before stepping; a null code
   * binds NULL, and since code = NULL is never true in SQL, that call always returns null.
   */
  private static LanguageItem queryLanguageByCodeImpl(String code, SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM languages where code= ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, code);
      }
      final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfTargetLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetLanguage");
      final int _columnIndexOfChineseName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chineseName");
      final int _columnIndexOfEnglishName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "englishName");
      final LanguageItem _result;
      // Only one step is taken, so if several rows share the code only the first returned is used;
      // a code such as "en" with no matching row leaves _result null.
      if (_stmt.step()) {
        final String _tmpCode;
        if (_stmt.isNull(_columnIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _stmt.getText(_columnIndexOfCode);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpTargetLanguage;
        if (_stmt.isNull(_columnIndexOfTargetLanguage)) {
          _tmpTargetLanguage = null;
        } else {
          _tmpTargetLanguage = _stmt.getText(_columnIndexOfTargetLanguage);
        }
        final String _tmpChineseName;
        if (_stmt.isNull(_columnIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _stmt.getText(_columnIndexOfChineseName);
        }
        final String _tmpEnglishName;
        if (_stmt.isNull(_columnIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName);
        }
        _result = new LanguageItem(_tmpCode,_tmpName,_tmpTargetLanguage,_tmpChineseName,_tmpEnglishName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static LanguageItem queryLanguageByCode(String code, SQLiteConnection _connection) {
    return queryLanguageByCodeImpl(code, _connection);
  }

  public static List queryAllLanguages(SQLiteConnection _connection) {
    return queryAllLanguagesImpl(_connection);
  }

  /**
   * A single step() executes the DELETE; it yields no rows, so its return value is ignored, and an
   * empty table still returns Unit.
   */
  private static Unit deleteAllRowsImpl(SQLiteConnection _connection) {
    final String _sql = "DELETE FROM languages";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  public static Unit deleteAllRows(SQLiteConnection _connection) {
    return deleteAllRowsImpl(_connection);
  }

  /**
   * No type converters are needed because all five columns are plain text.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
