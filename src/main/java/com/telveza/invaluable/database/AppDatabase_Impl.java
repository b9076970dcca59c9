/*
 * Implements AppDatabase on SQLite through Room. createOpenHelper supplies a callback that
 * creates, drops, opens and validates the three tables at version 5, checked against an identity
 * hash. createInvalidationTracker lists the tables watched for changes, clearAllTables empties
 * them, and each DAO accessor builds its DAO once and keeps it. The definitions in
 * createAllTables, the expected columns in onValidateSchema and the hash must agree, or validating
 * an existing database reports a mismatch.
 */
package com.telveza.invaluable.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telveza.invaluable.database.dao.ConversationDao;
import com.telveza.invaluable.database.dao.ConversationDao_Impl;
import com.telveza.invaluable.database.dao.RecentSearchDao;
import com.telveza.invaluable.database.dao.RecentSearchDao_Impl;
import com.telveza.invaluable.database.dao.SellerRatingsDao;
import com.telveza.invaluable.database.dao.SellerRatingsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: three tables at schema version 5, plus lazily created DAOs
 * bound to this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the double-checked lazy creation in the accessors publishes a fully built DAO to
  // other threads.
  private volatile RecentSearchDao _recentSearchDao;

  private volatile SellerRatingsDao _sellerRatingsDao;

  private volatile ConversationDao _conversationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 5 must equal the @Database version on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here are the ones onValidateSchema expects. IF NOT
        // EXISTS makes a repeated create harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `searchName` TEXT, `searchType` INTEGER NOT NULL, `searchValue` TEXT, `savedSearch` INTEGER NOT NULL, `lastSearchedDate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SellerRating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sellerRef` TEXT, `totalReviews` INTEGER NOT NULL, `fetchedDate` INTEGER, `bottomLine` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationUUID` TEXT NOT NULL, `memberId` INTEGER, `agentName` TEXT, `subject` TEXT, `date` INTEGER, PRIMARY KEY(`conversationUUID`))");
        // Room stores the schema identity hash in this one-row table under id 42. It must equal
        // the first hash passed to RoomOpenHelper below, so that a later open sees the schema as
        // unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f9391002e58ee65a1c4ba96159cb02e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is rebuilt destructively: all three tables are dropped along with
        // their rows, and each registered callback is told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `SellerRating`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before any callback runs, so
        // a callback that queries or observes the database finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's full-text-search sync triggers before migrating. This schema declares no
        // full-text tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of each table, compared with what TableInfo.read finds in the file. The
        // Column arguments are name, type, not-null flag, primary-key position (0 for none),
        // default value and origin.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(6);
        // id is the sole primary-key column (position 1) and may be null. This matches the INTEGER
        // PRIMARY KEY AUTOINCREMENT column, which SQLite fills when a row is inserted without it.
        _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("searchName", new TableInfo.Column("searchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // searchType and savedSearch are not-null here, as both carry NOT NULL in createAllTables.
        _columnsRecentSearch.put("searchType", new TableInfo.Column("searchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("searchValue", new TableInfo.Column("searchValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("savedSearch", new TableInfo.Column("savedSearch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("lastSearchedDate", new TableInfo.Column("lastSearchedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
        // The first table that differs stops validation, with a message holding both the expected
        // and the found description.
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.telveza.invaluable.database.model.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsSellerRating = new HashMap<String, TableInfo.Column>(5);
        _columnsSellerRating.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellerRating.put("sellerRef", new TableInfo.Column("sellerRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellerRating.put("totalReviews", new TableInfo.Column("totalReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellerRating.put("fetchedDate", new TableInfo.Column("fetchedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellerRating.put("bottomLine", new TableInfo.Column("bottomLine", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSellerRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSellerRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSellerRating = new TableInfo("SellerRating", _columnsSellerRating, _foreignKeysSellerRating, _indicesSellerRating);
        final TableInfo _existingSellerRating = TableInfo.read(_db, "SellerRating");
        if (! _infoSellerRating.equals(_existingSellerRating)) {
          return new RoomOpenHelper.ValidationResult(false, "SellerRating(com.telveza.invaluable.database.model.SellerRating).\n"
                  + " Expected:\n" + _infoSellerRating + "\n"
                  + " Found:\n" + _existingSellerRating);
        }
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(5);
        // Unlike the other two tables, the key here is a text UUID that must be non-null and is
        // not assigned by SQLite, so each insert must supply it.
        _columnsConversation.put("conversationUUID", new TableInfo.Column("conversationUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("memberId", new TableInfo.Column("memberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("agentName", new TableInfo.Column("agentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.telveza.invaluable.database.model.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f9391002e58ee65a1c4ba96159cb02e", "659aedd7efa8f7d8aa0de04bf7f3e14a");
    // Hands the callback and the configured database name to the open-helper factory set in the
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches only the three base tables named below and
    // notifies their observers on writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentSearch","SellerRating","Conversation");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can be slow, so a call on the main thread throws unless main-thread
    // queries were allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, if one
      // delete fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentSearch`");
      _db.execSQL("DELETE FROM `SellerRating`");
      _db.execSQL("DELETE FROM `Conversation`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when the transaction was marked successful and rolls
      // back otherwise.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file, and VACUUM then shrinks it.
      // VACUUM is skipped inside an enclosing transaction, because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which converter classes each DAO needs, so a missing one is reported when the
    // database is built.
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SellerRatingsDao.class, SellerRatingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RecentSearchDao recentSearchDaoAccess() {
    // Fast path with no locking once the DAO exists. The second check inside the lock stops two
    // racing threads from each creating one.
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  @Override
  public SellerRatingsDao sellerRatingsDaoAccess() {
    // Same lazy pattern: one SellerRatingsDao_Impl per database instance.
    if (_sellerRatingsDao != null) {
      return _sellerRatingsDao;
    } else {
      synchronized(this) {
        if(_sellerRatingsDao == null) {
          _sellerRatingsDao = new SellerRatingsDao_Impl(this);
        }
        return _sellerRatingsDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDaoAccess() {
    // Same pattern for conversations.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
