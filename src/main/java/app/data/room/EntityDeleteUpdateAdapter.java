/*
 * Binds entity values into the Room delete or update statement chosen by kind, with one adapter
 * instance per statement. createQuery() returns the SQL for the kind and bind() fills its ?
 * placeholders, so both switches must map each kind to the same entity type and placeholder order.
 * Room prepares the statement from createQuery() and calls bind() for each entity. Delete
 * statements bind only the key. Update statements bind every column in SET order and then the key
 * again for the WHERE clause. Any kind outside 0 to 19 falls to the default, the travel note
 * update.
 */
package app.data.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.app.todo.TodoEntity;
import com.seldevex.datasource.local.dao.RemoteConfigEntity;
import com.seldevex.datasource.local.dao.SyncDataSetEntity;
import com.seldevex.datasource.local.entities.BookmarkEntity;
import com.seldevex.datasource.local.entities.CheckItemEntity;
import com.seldevex.datasource.local.entities.ScheduleDestEntity;
import com.seldevex.datasource.local.entities.ScheduleEntity;
import com.seldevex.datasource.local.entities.ScheduleFlightEntity;
import com.seldevex.datasource.local.entities.ScheduleHotelEntity;
import com.seldevex.datasource.local.entities.ScheduleTrainEntity;
import com.seldevex.datasource.local.entities.TravelNoteEntity;
import com.seldevex.datasource.local.entities.TripPlanEntity;
import com.seldevex.datasource.local.entities.TripTipsEntity;

import app.entity.LocationLogEntity;

/**
 * Kind is final, so one instance serves one table and one operation for its whole life.
 */
public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects both the entity cast in bind() and the SQL in createQuery(); values 0 to 19 each
     * name one statement, and anything else is the travel note update.
     */
    public final int kind;

    public EntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        TodoEntity todo;
        switch (this.kind) {
            case 0:
                todo = (TodoEntity) value;
                statement.bindLong(1, todo.getId());
                return;
            // The id is bound twice: slot 1 rewrites id in SET and slot 5 matches the row in
            // WHERE, giving five placeholders in all.
            case 1:
                todo = (TodoEntity) value;
                statement.bindLong(1, todo.getId());
                statement.bindLong(2, todo.getLinkId());
                statement.bindString(3, todo.getTitle());
                statement.bindString(4, todo.getContent());
                statement.bindLong(5, todo.getId());
                return;
            // Destination rows are keyed by content_id rather than id.
            case 2:
                ScheduleDestEntity deletedDestination = (ScheduleDestEntity) value;
                statement.bindLong(1, deletedDestination.getContentId());
                return;
            case 3:
                // Eighteen placeholders: seventeen SET columns, then content_id again at 18 for
                // WHERE.
                ScheduleDestEntity destination = (ScheduleDestEntity) value;
                statement.bindLong(1, destination.getContentId());
                statement.bindLong(2, destination.getTipsId());
                statement.bindLong(3, destination.getDay());
                statement.bindString(4, destination.getAddress());
                // Nullable columns are tested first and bound with bindNull; the other columns go
                // straight to bindString or bindLong.
                if (destination.getAddressByLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, destination.getAddressByLocation());
                }
                statement.bindString(6, destination.getStartDate());
                statement.bindString(7, destination.getStartTime());
                statement.bindString(8, destination.getEndTime());
                statement.bindString(9, destination.getLongLat());
                if (destination.getPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, destination.getPrice());
                }
                if (destination.getCover() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, destination.getCover());
                }
                if (destination.getCity() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, destination.getCity());
                }
                statement.bindLong(13, destination.getCreateTime());
                statement.bindLong(14, destination.getTodoCount());
                statement.bindString(15, destination.getPoiId());
                statement.bindString(16, destination.getCityCode());
                statement.bindLong(17, destination.getSort());
                statement.bindLong(18, destination.getContentId());
                return;
            case 4:
                ScheduleFlightEntity deletedFlight = (ScheduleFlightEntity) value;
                statement.bindLong(1, deletedFlight.getId());
                return;
            // Fifteen SET columns plus the id at 16; flight number, boarding, price and remark are
            // the columns that may be null.
            case 5:
                ScheduleFlightEntity flight = (ScheduleFlightEntity) value;
                statement.bindLong(1, flight.getId());
                statement.bindLong(2, flight.getPlanId());
                statement.bindString(3, flight.getStartDate());
                statement.bindString(4, flight.getStartName());
                statement.bindString(5, flight.getEndName());
                statement.bindString(6, flight.getStartCityName());
                statement.bindString(7, flight.getEndCityName());
                statement.bindString(8, flight.getStartTime());
                statement.bindString(9, flight.getEndTime());
                if (flight.getFlightNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, flight.getFlightNumber());
                }
                if (flight.getBoarding() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, flight.getBoarding());
                }
                if (flight.getPrice() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, flight.getPrice());
                }
                if (flight.getRemark() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, flight.getRemark());
                }
                statement.bindString(14, flight.getStartLongLat());
                statement.bindString(15, flight.getEndLongLat());
                statement.bindLong(16, flight.getId());
                return;
            case 6:
                ScheduleHotelEntity deletedHotel = (ScheduleHotelEntity) value;
                statement.bindLong(1, deletedHotel.getId());
                return;
            // Only location_address gets a null check here; phone, price and remark are bound with
            // bindString as returned.
            case 7:
                ScheduleHotelEntity hotel = (ScheduleHotelEntity) value;
                statement.bindLong(1, hotel.getId());
                statement.bindLong(2, hotel.getPlanId());
                statement.bindString(3, hotel.getAddress());
                if (hotel.getAddressByLocation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, hotel.getAddressByLocation());
                }
                statement.bindString(5, hotel.getStartDate());
                statement.bindString(6, hotel.getPhone());
                statement.bindString(7, hotel.getPrice());
                statement.bindString(8, hotel.getRemark());
                statement.bindLong(9, hotel.getType());
                statement.bindString(10, hotel.getLongLat());
                statement.bindLong(11, hotel.getId());
                return;
            // This update keys on plan_id, bound at 2 in SET and again at 9 for WHERE; no kind
            // deletes a plan.
            case 8:
                TripPlanEntity plan = (TripPlanEntity) value;
                statement.bindString(1, plan.getUid());
                statement.bindLong(2, plan.getPlanId());
                statement.bindString(3, plan.getName());
                statement.bindLong(4, plan.getCreateTime());
                statement.bindLong(5, plan.getStartTime());
                statement.bindLong(6, plan.getEndTime());
                statement.bindLong(7, plan.getPeoples());
                statement.bindLong(8, plan.getTravelId());
                statement.bindLong(9, plan.getPlanId());
                return;
            // Trip tips are keyed by tips_id, bound at 1 and again at 8.
            case 9:
                TripTipsEntity tips = (TripTipsEntity) value;
                statement.bindLong(1, tips.getTipsId());
                statement.bindString(2, tips.getName());
                statement.bindLong(3, tips.getDays());
                if (tips.getCoverUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tips.getCoverUrl());
                }
                statement.bindString(5, tips.getUid());
                statement.bindLong(6, tips.getCreateTime());
                statement.bindLong(7, tips.getDelete());
                statement.bindLong(8, tips.getTipsId());
                return;
            // Kinds 10, 11 and 14 only delete; bookmarks, check items and remote config have no
            // update kind here.
            case 10:
                BookmarkEntity bookmark = (BookmarkEntity) value;
                statement.bindLong(1, bookmark.getId());
                return;
            case 11:
                CheckItemEntity checkItem = (CheckItemEntity) value;
                statement.bindLong(1, checkItem.getId());
                return;
            // Location logs expose id, address, times and city as fields, while the coordinates
            // come through getters.
            case 12:
                LocationLogEntity deletedLog = (LocationLogEntity) value;
                statement.bindLong(1, deletedLog.id);
                return;
            case 13:
                LocationLogEntity locationLog = (LocationLogEntity) value;
                statement.bindLong(1, locationLog.id);
                // bindDouble stores longitude and latitude as REAL values rather than truncating
                // them to integers.
                statement.bindDouble(2, locationLog.getLongitude());
                statement.bindDouble(3, locationLog.getLatitude());
                statement.bindString(4, locationLog.address);
                statement.bindLong(5, locationLog.createTime);
                statement.bindLong(6, locationLog.updateTime);
                statement.bindString(7, locationLog.city);
                statement.bindLong(8, locationLog.id);
                return;
            case 14:
                RemoteConfigEntity remoteConfig = (RemoteConfigEntity) value;
                statement.bindLong(1, remoteConfig.getId());
                return;
            // Schedule update: twelve SET columns, with content bound from getContentJson(), then
            // id again at 13.
            case 15:
                ScheduleEntity schedule = (ScheduleEntity) value;
                statement.bindLong(1, schedule.getId());
                statement.bindLong(2, schedule.getScheduleId());
                statement.bindString(3, schedule.getUid());
                statement.bindString(4, schedule.getContentJson());
                statement.bindLong(5, schedule.getCreateTime());
                statement.bindLong(6, schedule.getStartTime());
                statement.bindLong(7, schedule.getEndTime());
                statement.bindLong(8, schedule.getType());
                statement.bindLong(9, schedule.getEventID());
                statement.bindLong(10, schedule.getAutoLocation());
                statement.bindLong(11, schedule.getMaker());
                statement.bindLong(12, schedule.getReminder());
                statement.bindLong(13, schedule.getId());
                return;
            case 16:
                ScheduleTrainEntity deletedTrain = (ScheduleTrainEntity) value;
                statement.bindLong(1, deletedTrain.getId());
                return;
            // Train update has six nullable text columns, from train_number at 8 to remark at 13,
            // then id again at 16.
            case 17:
                ScheduleTrainEntity train = (ScheduleTrainEntity) value;
                statement.bindLong(1, train.getId());
                statement.bindLong(2, train.getPlanId());
                statement.bindString(3, train.getStartName());
                statement.bindString(4, train.getEndName());
                statement.bindString(5, train.getStartDate());
                statement.bindString(6, train.getStartTime());
                statement.bindString(7, train.getEndTime());
                if (train.getTrainNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, train.getTrainNumber());
                }
                if (train.getBoarding() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, train.getBoarding());
                }
                if (train.getTrainRoom() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, train.getTrainRoom());
                }
                if (train.getTrainSeat() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, train.getTrainSeat());
                }
                if (train.getPrice() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, train.getPrice());
                }
                if (train.getRemark() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, train.getRemark());
                }
                statement.bindString(14, train.getStartLongLat());
                statement.bindString(15, train.getEndLongLat());
                statement.bindLong(16, train.getId());
                return;
            // Sync data sets only have a delete.
            case 18:
                SyncDataSetEntity syncDataSet = (SyncDataSetEntity) value;
                statement.bindLong(1, syncDataSet.getId());
                return;
            // Kind 19 deletes a note; the default branch below updates one.
            case 19:
                TravelNoteEntity deletedNote = (TravelNoteEntity) value;
                statement.bindLong(1, deletedNote.getId());
                return;
            // Any unmatched kind lands here, so an out-of-range kind casts its value to
            // TravelNoteEntity.
            default:
                TravelNoteEntity note = (TravelNoteEntity) value;
                statement.bindLong(1, note.getId());
                statement.bindLong(2, note.getNoteId());
                statement.bindString(3, note.getUid());
                statement.bindString(4, note.getTitle());
                // Notes bind plan_id as a string, unlike the flight, hotel and train cases, which
                // bind it with bindLong.
                statement.bindString(5, note.getPlanId());
                statement.bindString(6, note.getContentJson());
                statement.bindLong(7, note.getCreateTime());
                statement.bindLong(8, note.getId());
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `t_todo` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `t_todo` SET `id` = ?,`t_link_id` = ?,`t_title` = ?,`t_content` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `t_schedule_destination` WHERE `content_id` = ?";
            case 3:
                return "UPDATE OR ABORT `t_schedule_destination` SET `content_id` = ?,`tips_id` = ?,`day` = ?,`address` = ?,`location_address` = ?,`start_date` = ?,`start_time` = ?,`end_time` = ?,`long_lat` = ?,`price` = ?,`cover` = ?,`city` = ?,`t_create_time` = ?,`t_todo_count` = ?,`t_poi_id` = ?,`t_city_code` = ?,`t_sort` = ? WHERE `content_id` = ?";
            case 4:
                return "DELETE FROM `t_schedule_flight` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `t_schedule_flight` SET `id` = ?,`plan_id` = ?,`start_date` = ?,`start_name` = ?,`end_name` = ?,`start_city_name` = ?,`end_city_name` = ?,`start_time` = ?,`end_time` = ?,`flight_number` = ?,`boarding` = ?,`price` = ?,`remark` = ?,`start_long_lat` = ?,`end_long_lat` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `t_schedule_hotel` WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `t_schedule_hotel` SET `id` = ?,`plan_id` = ?,`address` = ?,`location_address` = ?,`start_date` = ?,`phone` = ?,`price` = ?,`remark` = ?,`type` = ?,`long_lat` = ? WHERE `id` = ?";
            // Plan and tips updates key on plan_id and tips_id rather than id.
            case 8:
                return "UPDATE OR ABORT `t_trip_plan` SET `uid` = ?,`plan_id` = ?,`name` = ?,`create_time` = ?,`start_time` = ?,`end_time` = ?,`peoples` = ?,`tips_id` = ? WHERE `plan_id` = ?";
            case 9:
                return "UPDATE OR ABORT `t_trip_tips` SET `tips_id` = ?,`name` = ?,`days` = ?,`cover_url` = ?,`uid` = ?,`create_time` = ?,`t_delete` = ? WHERE `tips_id` = ?";
            case 10:
                return "DELETE FROM `t_bookmark` WHERE `id` = ?";
            case 11:
                return "DELETE FROM `t_check_item` WHERE `id` = ?";
            case 12:
                return "DELETE FROM `t_location_log` WHERE `id` = ?";
            case 13:
                // This table uses the camelCase columns createTime and updateTime, unlike the
                // snake_case columns elsewhere.
                return "UPDATE OR ABORT `t_location_log` SET `id` = ?,`longitude` = ?,`latitude` = ?,`address` = ?,`createTime` = ?,`updateTime` = ?,`city` = ? WHERE `id` = ?";
            case 14:
                return "DELETE FROM `t_remote_config` WHERE `id` = ?";
            case 15:
                return "UPDATE OR ABORT `t_schedule` SET `id` = ?,`schedule_id` = ?,`uid` = ?,`content` = ?,`create_time` = ?,`start_time` = ?,`end_time` = ?,`type` = ?,`event_id` = ?,`auto_location` = ?,`maker` = ?,`reminder` = ? WHERE `id` = ?";
            case 16:
                return "DELETE FROM `t_schedule_train` WHERE `id` = ?";
            case 17:
                return "UPDATE OR ABORT `t_schedule_train` SET `id` = ?,`plan_id` = ?,`start_name` = ?,`end_name` = ?,`start_date` = ?,`start_time` = ?,`end_time` = ?,`train_number` = ?,`boarding` = ?,`train_room` = ?,`train_seat` = ?,`price` = ?,`remark` = ?,`start_long_lat` = ?,`end_long_lat` = ? WHERE `id` = ?";
            case 18:
                return "DELETE FROM `t_sync_data_set` WHERE `id` = ?";
            case 19:
                return "DELETE FROM `t_travel_note` WHERE `id` = ?";
            // This must stay the travel note update so that it pairs with the default branch of
            // bind().
            default:
                return "UPDATE OR ABORT `t_travel_note` SET `id` = ?,`note_id` = ?,`uid` = ?,`title` = ?,`plan_id` = ?,`content` = ?,`create_time` = ? WHERE `id` = ?";
        }
    }
}
