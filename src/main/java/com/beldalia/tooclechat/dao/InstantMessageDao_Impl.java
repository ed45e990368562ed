/*
 * Stores and reads chat messages in the SQLite table instant_message, turning rows into
 * InstantMessageEntity objects and back. Each public method hands a lambda over the shared __db to
 * a helper call, and a private helper then prepares its SQL on the given connection, binds values
 * in placeholder order, reads the rows and closes the statement in a finally block. Inserts and
 * bulk updates go through two adapters that the constructor builds once and every call reuses.
 * Conversation queries bind the user pair in both orders so that messages in either direction
 * match. Several queries also keep a row only when its sender is the given user or its state
 * differs from a given value.
 */
package com.beldalia.tooclechat.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.beldalia.tooclechat.model.InstantMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements InstantMessageDao. All of its fields are final and set in the constructor, so the
 * only state shared between calls is the database and the two adapters.
 */
public final class InstantMessageDao_Impl implements InstantMessageDao {
  /**
   * Every public method passes this same database to its helper call. No method reassigns it or
   * keeps any other per-call state.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so an insert whose key clashes with an existing row
   * overwrites that row rather than failing.
   */
  private final EntityInsertAdapter<InstantMessageEntity> __insertAdapterOfInstantMessageEntity;

  /**
   * Writes every column of an entity into the row whose id equals the entity's id. insert and
   * update paths share the same eight-column binding order.
   */
  private final EntityDeleteOrUpdateAdapter<InstantMessageEntity> __updateAdapterOfInstantMessageEntity;

  /**
   * Builds both adapters once. They hold only SQL text and binding logic, so one instance of each
   * serves every later insert, insertAll and updateAll call.
   */
  public InstantMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Room's EntityInsertAdapter calls bind once per entity, after createQuery has supplied the
    // SQL. Positions 1 to 8 must follow the column list in that SQL.
    this.__insertAdapterOfInstantMessageEntity = new EntityInsertAdapter<InstantMessageEntity>() {
      @Override
      public void bind(SQLiteStatement statement, InstantMessageEntity helper) {
        // Position 1 is wrapped in nullif(?, 0) in the SQL. An entity whose id is 0 is written
        // with a NULL id, so the stored id is not fixed by the entity. Any other id, for example
        // 42, is written as 42 and replaces a row that clashes with it.
        statement.bindLong(1, helper.getId());
        statement.bindLong(2, helper.getType());
        // sender, receiver, content and translate can be null. Each one is checked first, and a
        // null value takes its own call instead of the String call, so a null String never reaches
        // that call.
        if (helper.getSender() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, helper.getSender());
        }
        if (helper.getReceiver() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, helper.getReceiver());
        }
        if (helper.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, helper.getContent());
        }
        // createTime, type, id and state are primitives, so they have no null branch.
        statement.bindLong(6, helper.getCreateTime());
        if (helper.getTranslate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, helper.getTranslate());
        }
        statement.bindLong(8, helper.getState());
      }

      @Override
      public String createQuery() {
        // The column list fixes positions 1 to 8. If a column is added or moved here, bind above
        // has to change to match.
        return "INSERT OR REPLACE INTO `instant_message` (`id`,`type`,`sender`,`receiver`,`content`,`createTime`,`translate`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    // Binds nine positions. Positions 1 to 8 are the SET values in the same order as the insert
    // adapter, and position 9 selects the row.
    this.__updateAdapterOfInstantMessageEntity = new EntityDeleteOrUpdateAdapter<InstantMessageEntity>() {
      @Override
      public void bind(SQLiteStatement statement, InstantMessageEntity helper) {
        // The id is bound twice, at position 1 and position 9. SET `id` = ? therefore writes back
        // the value already in the key, and the row keeps its id. UPDATE OR ABORT stops the
        // statement if a constraint fails.
        statement.bindLong(1, helper.getId());
        statement.bindLong(2, helper.getType());
        if (helper.getSender() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, helper.getSender());
        }
        if (helper.getReceiver() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, helper.getReceiver());
        }
        if (helper.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, helper.getContent());
        }
        statement.bindLong(6, helper.getCreateTime());
        if (helper.getTranslate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, helper.getTranslate());
        }
        statement.bindLong(8, helper.getState());
        // id for the WHERE clause
        statement.bindLong(9, helper.getId());
      }

      @Override
      public String createQuery() {
        // Placeholder order in SET matches positions 1 to 8, and the final placeholder is the
        // WHERE key.
        return "UPDATE OR ABORT `instant_message` SET `id` = ?,`type` = ?,`sender` = ?,`receiver` = ?,`content` = ?,`createTime` = ?,`translate` = ?,`state` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a long, int or String. No type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Counts the messages with the same type, sender, receiver and content whose createTime lies
   * within 3000 of the given createTime. The count comes from runIsExist, which returns 0 when
   * there is no row.
   */
  @Override
  public int isExist(final int type, final String sender, final String receiver,
      final String content, final long createTime) {
    return DBUtil.performBlocking(__db, true, false, connection -> runIsExist(type, sender, receiver, content, createTime, connection));
  }

  /**
   * Emits the whole conversation between sender and receiver, in both directions, oldest first.
   * The table name "instant_message" is passed along with the query lambda. Visibility rule: for
   * example, with state 2, the sender's own messages in state 2 stay in the list, while the other
   * side's messages in state 2 are left out.
   */
  @Override
  public Flow<List<InstantMessageEntity>> getAll(final String sender, final String receiver,
      final int state) {
    return FlowUtil.createFlow(__db, false, new String[] {"instant_message"}, connection -> getAllInTx(sender, receiver, state, connection));
  }

  /**
   * Matches only messages that sender sent to receiver with exactly this content. The other
   * direction is not included, and the list has no defined order.
   */
  @Override
  public List<InstantMessageEntity> getMessage(final String sender, final String receiver,
      final String content) {
    return (List<InstantMessageEntity>) DBUtil.performBlocking(__db, true, false, connection -> getMessageInTx(sender, receiver, content, connection));
  }

  /**
   * Deletes every message between the two users in both directions. Like the other methods that
   * take a Continuation, it returns Object, following the Kotlin suspend-call convention.
   */
  @Override
  public java.lang.Object deleteConversation(final String sender, final String receiver,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, connection -> deleteConversationInTx(sender, receiver, connection), continuation);
  }

  /**
   * Looks a message up by id alone. It returns null when no row has that id.
   */
  @Override
  public InstantMessageEntity getMessageById(final long id) {
    return DBUtil.performBlocking(__db, true, false, connection -> getMessageByIdInTx(id, connection));
  }

  /**
   * Returns the id of a message from sender to receiver with identical content and a createTime
   * within 3000 of the given one, or null if there is none. The SQL has no ORDER BY, so when
   * several rows qualify, the one returned is whichever SQLite yields first.
   */
  @Override
  public Long getMessageId(final String sender, final String receiver, final String content,
      final long createTime) {
    return DBUtil.performBlocking(__db, true, false, connection -> getMessageIdInTx(sender, receiver, content, createTime, connection));
  }

  /**
   * Returns the id of the newest message, by createTime, that sender sent to receiver with exactly
   * this content. It returns null when there is none.
   */
  @Override
  public Long getLastMessageId(final String sender, final String receiver, final String content) {
    return DBUtil.performBlocking(__db, true, false, connection -> getLastMessageIdInTx(sender, receiver, content, connection));
  }

  /**
   * Searches one conversation, in both directions, for content containing normalizedQuery. The
   * newest 100 matches come back, newest first, and the same visibility rule as getAll applies.
   */
  @Override
  public java.lang.Object searchInConversation(final String sender, final String receiver,
      final String normalizedQuery, final int visibleState,
      final Continuation<? super List<InstantMessageEntity>> continuation) {
    return DBUtil.<List<InstantMessageEntity>>performSuspending(__db, true, false, connection -> searchInConversationInTx(sender, receiver, normalizedQuery, visibleState, connection), continuation);
  }

  /**
   * Gathers attachment-like messages received by currentUser from any sender, up to the newest
   * 500.
   */
  @Override
  public java.lang.Object allReceivedAttachments(final String currentUser, final int visibleState,
      final Continuation<? super List<InstantMessageEntity>> continuation) {
    return DBUtil.<List<InstantMessageEntity>>performSuspending(__db, true, false, connection -> allReceivedAttachmentsInTx(currentUser, visibleState, connection), continuation);
  }

  /**
   * A null message throws before any database work starts. The Long result is the row id reported
   * by the insert adapter.
   */
  @Override
  public java.lang.Object insert(final InstantMessageEntity message,
      final Continuation<? super Long> continuation) {
    if (message == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, connection -> runInsert(message, connection), continuation);
  }

  /**
   * A null list throws before any database work. Every element goes through the same INSERT OR
   * REPLACE as insert.
   */
  @Override
  public java.lang.Object insertAll(final List<InstantMessageEntity> messages,
      final Continuation<? super Unit> continuation) {
    if (messages == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, connection -> runInsertAll(messages, connection), continuation);
  }

  /**
   * A null list throws before any database work. Each element updates the row whose id equals its
   * own id.
   */
  @Override
  public java.lang.Object updateAll(final List<InstantMessageEntity> messages,
      final Continuation<? super Unit> continuation) {
    if (messages == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, connection -> runUpdateAll(messages, connection), continuation);
  }

  /**
   * Changes only createTime and translate on the row with this id. The lambda passes the arguments
   * in the order of the SQL placeholders.
   */
  @Override
  public java.lang.Object update(final long createTime, final String translate, final long id,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, connection -> updateInTx(createTime, translate, id, connection), continuation);
  }

  /**
   * The public parameter order is (id, state, createTime), but the helper takes (state,
   * createTime, id) to follow its SET ... WHERE placeholders. Keep the two orders distinct when
   * editing.
   */
  @Override
  public java.lang.Object updateState(final long id, final int state, final long createTime,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, connection -> updateStateInTx(state, createTime, id, connection), continuation);
  }

  /**
   * Unlike allReceivedAttachments, this narrows the results to one peer's messages to the current
   * user. It matches only the [FILE] and filetext1 patterns and returns at most 200 rows, newest
   * first.
   */
  @Override
  public java.lang.Object receivedAttachments(final String currentUser, final String peerUser,
      final int visibleState,
      final Continuation<? super List<InstantMessageEntity>> continuation) {
    // the peer is bound as sender, the current user as receiver
    return DBUtil.<List<InstantMessageEntity>>performSuspending(__db, true, false, connection -> receivedAttachmentsInTx(peerUser, currentUser, visibleState, connection), continuation);
  }

  /**
   * Returns the content of every message of this type from sender to receiver whose createTime is
   * within 3000 of centerMs. The list is empty when none match.
   */
  @Override
  public List<String> contentsInWindow(final int type, final String sender, final String receiver,
      final long centerMs) {
    return (List<String>) DBUtil.performBlocking(__db, true, false, connection -> runContentsInWindow(type, sender, receiver, centerMs, connection));
  }

  /**
   * Has no SQL of its own. The logic lives in the interface's default body, reached through
   * Kotlin's DefaultImpls class, and this method only forwards to it.
   */
  @Override
  public boolean isDuplicateNormalized(final int type, final String sender, final String receiver,
      final String content, final long createTime) {
    return InstantMessageDao.DefaultImpls.isDuplicateNormalized(this, type, sender, receiver, content, createTime);
  }

  /**
   * Returns every message between the two users in both directions. There is no visibility filter
   * and no ORDER BY, so callers must not rely on row order.
   */
  @Override
  public java.lang.Object getConversationSnapshot(final String currentUser, final String peerUser,
      final Continuation<? super List<InstantMessageEntity>> continuation) {
    return DBUtil.<List<InstantMessageEntity>>performSuspending(__db, true, false, connection -> getConversationSnapshotInTx(currentUser, peerUser, connection), continuation);
  }

  /**
   * Placeholders 1 and 2 bind (sender, receiver) and placeholders 3 and 4 bind them reversed, so
   * both directions match. Placeholder 5 binds sender again, and placeholder 6 binds the state
   * that hides the other side's messages.
   */
  private static List getAllInTx(final String sender, final String receiver, final int state,
      SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("SELECT * FROM instant_message WHERE ((sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)) AND (sender = ? OR state != ?) ORDER BY createTime ASC");
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 5;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, state);
      // Column positions are looked up by name once, before the loop. The row reads below
      // therefore do not depend on the column order that SELECT * produces.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      // Builds one entity per row. type and state are read as long and narrowed to int, so a
      // stored value outside the int range would be truncated by the cast.
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      // With no matching rows, this returns an empty list, never null.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds sender, receiver and content in the order of the three placeholders. A null argument
   * gives a test against NULL, which never matches in SQL.
   */
  private static List getMessageInTx(final String sender, final String receiver,
      final String content, SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("select * from instant_message where sender= ? and receiver = ? and content = ?");
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (content == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, content);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * The four placeholders repeat the pair in both orders, so messages each way are deleted by one
   * statement. When sender equals receiver, both branches select the same rows.
   */
  private static Unit deleteConversationInTx(final String sender, final String receiver,
      SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("DELETE FROM instant_message WHERE (sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)");
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      // Runs the delete. Nothing is read back, and the number of deleted rows is not reported.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * If no row has this id, nothing changes and no error is raised. A null translate clears the
   * stored translation.
   */
  private static Unit updateInTx(final long createTime, final String translate, final long id,
      SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("UPDATE instant_message SET createTime = ?, translate = ? WHERE id = ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, createTime);
      _argIndex = 2;
      if (translate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, translate);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * All three values are primitives, so there are no null branches. As with updateInTx, an unknown
   * id changes nothing.
   */
  private static Unit updateStateInTx(final int state, final long createTime, final long id,
      SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("UPDATE instant_message SET state = ?, createTime = ? WHERE id=?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, createTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads at most one row, because the result comes from the first step only. When nothing
   * matches, it returns null rather than throwing.
   */
  private static InstantMessageEntity getMessageByIdInTx(final long id, SQLiteConnection connection) {
    final String _sql = "select * from instant_message where id= ?";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final InstantMessageEntity _result;
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _result = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Example: with createTime 10000, rows stored with createTime from 7000 to 13000 inclusive
   * match, because ABS(createTime - ?) <= 3000 is symmetric around the given value.
   */
  private static Long getMessageIdInTx(final String sender, final String receiver,
      final String content, final long createTime, SQLiteConnection connection) {
    final String _sql = "SELECT id FROM instant_message WHERE sender = ? AND receiver = ? AND content = ? AND ABS(createTime - ?) <= 3000 limit 1";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (content == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, content);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, createTime);
      final Long _result;
      if (_stmt.step()) {
        final Long _tmp;
        // Index 0 is the only selected column, id. The null check covers the general case of a
        // NULL id column.
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * ORDER BY createTime DESC with LIMIT 1 picks the newest of the exact-content matches. Ties on
   * createTime have no defined winner.
   */
  private static Long getLastMessageIdInTx(final String sender, final String receiver,
      final String content, SQLiteConnection connection) {
    final String _sql = "SELECT id FROM instant_message WHERE sender = ? AND receiver = ? AND content = ? ORDER BY createTime DESC LIMIT 1";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (content == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, content);
      }
      final Long _result;
      if (_stmt.step()) {
        final Long _tmp;
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * content <> '' drops empty texts, and NULL content also fails that test. The search term is
   * placed inside '%' || ? || '%', so a query of "abc" becomes the pattern %abc%. Any % or _
   * inside normalizedQuery acts as a LIKE wildcard, and SQLite's LIKE ignores case only for ASCII
   * letters by default.
   */
  private static List searchInConversationInTx(final String sender, final String receiver,
      final String normalizedQuery, final int visibleState, SQLiteConnection connection) {
    final String _sql = "SELECT * FROM instant_message WHERE ((sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)) AND content <> '' AND content LIKE '%' || ? || '%' AND (sender = ? OR state != ?) ORDER BY createTime DESC LIMIT 100";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      // Position 5 is the search text. Positions 6 and 7 feed the visibility test, so the sender's
      // own messages are kept whatever their state.
      _argIndex = 5;
      if (normalizedQuery == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, normalizedQuery);
      }
      _argIndex = 6;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 7;
      _stmt.bindLong(_argIndex, visibleState);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * currentUser fills both receiver and the visibility sender. A message counts as an attachment
   * if its content contains [IMG], /msg/image/, [FILE] or filetext1. Because receiver must equal
   * currentUser, sender = currentUser holds only for messages sent to oneself, so rows from others
   * in visibleState are dropped.
   */
  private static List allReceivedAttachmentsInTx(final String currentUser, final int visibleState,
      SQLiteConnection connection) {
    final String _sql = "SELECT * FROM instant_message WHERE receiver = ? AND (content LIKE '%[IMG]%' OR content LIKE '%/msg/image/%' OR content LIKE '%[FILE]%' OR content LIKE '%filetext1%') AND (sender = ? OR state != ?) ORDER BY createTime DESC LIMIT 500";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (currentUser == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, currentUser);
      }
      _argIndex = 2;
      if (currentUser == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, currentUser);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, visibleState);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Position 3 takes the receiver value. The (sender = ? OR state != ?) test therefore passes by
   * its first branch only when sender and receiver are the same user. Otherwise, rows whose state
   * equals visibleState are left out.
   */
  private static List receivedAttachmentsInTx(final String sender, final String receiver,
      final int visibleState, SQLiteConnection connection) {
    final String _sql = "SELECT * FROM instant_message WHERE (sender = ? AND receiver = ?) AND (content LIKE '%[FILE]%' OR content LIKE '%filetext1%') AND (sender = ? OR state != ?) ORDER BY createTime DESC LIMIT 200";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, visibleState);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * The parameters are named sender and receiver, but getConversationSnapshot passes currentUser
   * and peerUser. Since both orders are bound, which user fills which name does not affect the
   * result.
   */
  private static List getConversationSnapshotInTx(final String sender, final String receiver,
      SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("SELECT * FROM instant_message WHERE (sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)");
    try {
      int _argIndex = 1;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 2;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _cursorIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _cursorIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final List<InstantMessageEntity> _result = new ArrayList<InstantMessageEntity>();
      while (_stmt.step()) {
        final InstantMessageEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpSender;
        if (_stmt.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _stmt.getText(_cursorIndexOfSender);
        }
        final String _tmpReceiver;
        if (_stmt.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _stmt.getText(_cursorIndexOfReceiver);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
        final String _tmpTranslate;
        if (_stmt.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        _item = new InstantMessageEntity(_tmpId,_tmpType,_tmpSender,_tmpReceiver,_tmpContent,_tmpCreateTime,_tmpTranslate,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Room's insertAndReturnId returns the row id of the row just written, including one written by
   * the REPLACE path.
   */
  private Long runInsert(final InstantMessageEntity message, SQLiteConnection connection) {
    final Long _result = __insertAdapterOfInstantMessageEntity.insertAndReturnId(connection, message);
    return _result;
  }

  /**
   * The whole list goes through the adapter's INSERT OR REPLACE, so duplicates within the list
   * leave only the last one written. An empty list writes nothing.
   */
  private Unit runInsertAll(final List<InstantMessageEntity> messages, SQLiteConnection connection) {
    __insertAdapterOfInstantMessageEntity.insert(connection, messages);
    return Unit.INSTANCE;
  }

  /**
   * handleMultiple runs the UPDATE once per entity. Entities whose id matches no row change
   * nothing, and the count of changed rows is not returned.
   */
  private Unit runUpdateAll(final List<InstantMessageEntity> messages, SQLiteConnection connection) {
    __updateAdapterOfInstantMessageEntity.handleMultiple(connection, messages);
    return Unit.INSTANCE;
  }

  /**
   * Matches the same five-part key as getMessageId, with type added, and returns how many rows
   * match. Example: with createTime 20000, a stored createTime of 17000 or of 23000 is counted,
   * but 23001 is not.
   */
  private static Integer runIsExist(final int type, final String sender, final String receiver,
      final String content, final long createTime, SQLiteConnection connection) {
    final String _sql = "SELECT COUNT(*) FROM instant_message WHERE  type = ? AND sender = ? AND receiver = ? AND content = ? AND ABS(? - createTime) <= 3000";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 2;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      if (content == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, content);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, createTime);
      final Integer _result;
      // COUNT(*) always yields exactly one row, even when nothing matches. The 0 in the else
      // branch is only a fallback.
      if (_stmt.step()) {
        final Integer _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Unlike runIsExist, content is not part of the filter, and all matching contents are returned.
   * Example: with centerMs 50000, rows from 47000 to 53000 inclusive match. A NULL content shows
   * up as a null element in the list.
   */
  private static List runContentsInWindow(final int type, final String sender,
      final String receiver, final long centerMs, SQLiteConnection connection) {
    final String _sql = "SELECT content FROM instant_message WHERE type = ? AND sender = ? AND receiver = ? AND ABS(? - createTime) <= 3000";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 2;
      if (sender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sender);
      }
      _argIndex = 3;
      if (receiver == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, receiver);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, centerMs);
      final List<String> _result = new ArrayList<String>();
      while (_stmt.step()) {
        final String _item;
        if (_stmt.isNull(0)) {
          _item = null;
        } else {
          _item = _stmt.getText(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
