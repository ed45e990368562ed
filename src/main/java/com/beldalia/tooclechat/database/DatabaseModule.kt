/*
 * Hilt module that builds the Room database for the singleton component. Its migrations first
 * rebuild the friend table at version 2, then drop it at version 3.
 */
package com.beldalia.tooclechat.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // SQLite's ALTER TABLE cannot change column constraints, so the table is rebuilt instead:
        // friend_tmp is created with the new schema, rows are copied, the old table is dropped and
        // the copy takes its name.
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS friend_tmp (
                        id TEXT PRIMARY KEY NOT NULL,
                        login TEXT NOT NULL,
                        name TEXT,
                        py TEXT,
                        card_id TEXT,
                        friend_login TEXT,
                        group_id TEXT,
                        company TEXT,
                        position TEXT,
                        address TEXT,
                        tel TEXT,
                        mobile TEXT,
                        fax TEXT,
                        email TEXT,
                        qq TEXT,
                        tag TEXT,
                        remark TEXT,
                        ctime TEXT,
                        cdate TEXT,
                        post_time TEXT,
                        poster_id TEXT,
                        post_ip TEXT,
                        pic TEXT,
                        rank INTEGER NOT NULL
                    )
                """.trimIndent())
                // 复制旧数据到新表
                db.execSQL("""
                    INSERT INTO friend_tmp (id, login, name, py, card_id, friend_login, group_id,
                        company, position, address, tel, mobile, fax, email, qq, tag, remark,
                        ctime, cdate, post_time, poster_id, post_ip, pic, rank)
                    SELECT id, login, name, py, card_id, friend_login, group_id,
                        company, position, address, tel, mobile, fax, email, qq, tag, remark,
                        ctime, cdate, post_time, poster_id, post_ip, pic, rank
                    FROM friend
                """.trimIndent())
                // The old table is dropped only after the copy has run, so its rows are not lost
                // before they reach friend_tmp; an old row with a null rank violates NOT NULL and
                // aborts the copy.
                db.execSQL("DROP TABLE friend")
                // The rename gives the rebuilt table the name the rest of the schema uses.
                db.execSQL("ALTER TABLE friend_tmp RENAME TO friend")
            }
        }

        // A database still at version 1 runs MIGRATION_1_2 first and then this one, so the rebuilt
        // table is dropped right away.
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE friend")
            }
        }


        // Both migrations are registered so Room can chain 1→2→3; opening a version with no path
        // through them throws.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "app_database"
        )
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .build()
    }
}
