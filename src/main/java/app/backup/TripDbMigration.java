/*
 * Room migration between the start and end versions given as the first two constructor arguments,
 * with the third choosing the schema change. Kind 0 creates t_remote_config and t_diary, and any
 * other kind creates t_place_extend.
 */
package app.backup;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TripDbMigration extends Migration {
    // Selects which schema change this migration applies.
    public final int kind;

    public TripDbMigration(int i, int i2, int i3) {
        super(i, i2);
        this.kind = i3;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.kind) {
            case 0:
                // IF NOT EXISTS makes each statement a no-op when the table is already present,
                // though it does not compare columns with an existing table.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `t_remote_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configs` TEXT NOT NULL, `ext1` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `url` TEXT NOT NULL DEFAULT '')");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `t_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `uid` TEXT NOT NULL, `content` TEXT NOT NULL, `create_date` INTEGER NOT NULL)");
                return;
            default:
                // Any kind other than 0 runs only this single table creation.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `t_place_extend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tipsId` INTEGER NOT NULL, `placeId` INTEGER NOT NULL, `content` TEXT NOT NULL)");
                return;
        }
    }
}
