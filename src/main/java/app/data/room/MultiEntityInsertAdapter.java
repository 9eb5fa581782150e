/*
 * Writes Room entity objects to SQLite through one reusable insertion adapter whose numeric kind
 * picks a single entity type, target table and conflict policy. Room's EntityInsertionAdapter asks
 * createQuery for the SQL text of its cached statement, then calls bind once per entity to fill
 * the placeholders before executing it. Both methods switch on the same entityKind value, so for
 * every kind the bind indices must line up with the column order in the matching SQL string.
 * Several entities appear twice, once with an ABORT policy and once with REPLACE or IGNORE, and
 * the bind code for each pair is identical.
 */
package app.data.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.app.todo.TodoEntity;
import com.seldevex.datasource.local.dao.CityEntity;
import com.seldevex.datasource.local.dao.SyncDataSetEntity;
import com.seldevex.datasource.local.entities.BookmarkEntity;
import com.seldevex.datasource.local.entities.CheckItemEntity;
import com.seldevex.datasource.local.entities.CheckListTemplateEntity;
import com.seldevex.datasource.local.entities.CheckListTypeEntity;
import com.seldevex.datasource.local.entities.PlaceExtendEntity;
import com.seldevex.datasource.local.entities.ScheduleDestEntity;
import com.seldevex.datasource.local.entities.ScheduleEntity;
import com.seldevex.datasource.local.entities.ScheduleFlightEntity;
import com.seldevex.datasource.local.entities.ScheduleHotelEntity;
import com.seldevex.datasource.local.entities.ScheduleTrainEntity;
import com.seldevex.datasource.local.entities.TravelNoteEntity;
import com.seldevex.datasource.local.entities.TripDestinationCity;
import com.seldevex.datasource.local.entities.TripPlanEntity;
import com.seldevex.datasource.local.entities.TripTipsEntity;

import app.entity.ImageEntity;
import app.entity.LocationLogEntity;

/**
 * Kinds 0 to 23 each have their own case, and any other value, including negative numbers, falls
 * to the travel note branch in both switches. The raw type lets bind take any Object, so the casts
 * below are the only check that the item passed in matches the kind; a wrong type fails with
 * ClassCastException before anything is bound.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
   // Selects the entity type, target table and conflict strategy of this adapter.
   public final int entityKind;

   /**
    * The kind is fixed for the adapter's lifetime because the superclass builds its statement once
    * from createQuery and reuses it; changing the kind later would pair new bindings with the old
    * SQL.
    */
   public MultiEntityInsertAdapter(RoomDatabase database, int entityKind) {
      super(database);
      this.entityKind = entityKind;
   }

   /**
    * Room calls this for each entity on the statement compiled from createQuery, before running
    * the insert. Placeholder indices start at 1 and follow the column list of the SQL string for
    * the same kind.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // Each case returns right after binding, so no case falls through into the next entity's
      // bindings.
      switch(this.entityKind) {
      case 0:
         // The id is bound as given, and the SQL wraps it in nullif, so an id of 0 lets SQLite
         // pick a new row id instead of writing 0.
         TodoEntity todo = (TodoEntity)item;
         statement.bindLong(1, todo.getId());
         statement.bindLong(2, todo.getLinkId());
         // Title and content go straight to bindString with no null branch, so callers must supply
         // non-null strings for them.
         statement.bindString(3, todo.getTitle());
         statement.bindString(4, todo.getContent());
         return;
      case 1:
         // Unlike most kinds, the first column here is a plain placeholder with no nullif, so a
         // content id of 0 is stored as 0 rather than replaced by a generated key. With ABORT, a
         // clash on a primary key or unique constraint raises an error instead of overwriting.
         ScheduleDestEntity insertDest = (ScheduleDestEntity)item;
         statement.bindLong(1, insertDest.getContentId());
         statement.bindLong(2, insertDest.getTipsId());
         statement.bindLong(3, insertDest.getDay());
         statement.bindString(4, insertDest.getAddress());
         // Only address-by-location, price, cover and city have a null branch; each binds SQL NULL
         // when the getter returns null and the text otherwise.
         if (insertDest.getAddressByLocation() == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, insertDest.getAddressByLocation());
         }

         // Start date, start and end time and the long/lat string are always bound as text, so
         // they are expected to be non-null.
         statement.bindString(6, insertDest.getStartDate());
         statement.bindString(7, insertDest.getStartTime());
         statement.bindString(8, insertDest.getEndTime());
         statement.bindString(9, insertDest.getLongLat());
         if (insertDest.getPrice() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, insertDest.getPrice());
         }

         if (insertDest.getCover() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, insertDest.getCover());
         }

         if (insertDest.getCity() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, insertDest.getCity());
         }

         statement.bindLong(13, insertDest.getCreateTime());
         statement.bindLong(14, insertDest.getTodoCount());
         statement.bindString(15, insertDest.getPoiId());
         statement.bindString(16, insertDest.getCityCode());
         statement.bindLong(17, insertDest.getSort());
         return;
      case 2:
         // This binding matches the ABORT kind above column for column; only the REPLACE policy in
         // createQuery differs. On a key clash SQLite deletes the old row and inserts this one.
         ScheduleDestEntity replaceDest = (ScheduleDestEntity)item;
         statement.bindLong(1, replaceDest.getContentId());
         statement.bindLong(2, replaceDest.getTipsId());
         statement.bindLong(3, replaceDest.getDay());
         statement.bindString(4, replaceDest.getAddress());
         if (replaceDest.getAddressByLocation() == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, replaceDest.getAddressByLocation());
         }

         statement.bindString(6, replaceDest.getStartDate());
         statement.bindString(7, replaceDest.getStartTime());
         statement.bindString(8, replaceDest.getEndTime());
         statement.bindString(9, replaceDest.getLongLat());
         if (replaceDest.getPrice() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, replaceDest.getPrice());
         }

         if (replaceDest.getCover() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, replaceDest.getCover());
         }

         if (replaceDest.getCity() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, replaceDest.getCity());
         }

         statement.bindLong(13, replaceDest.getCreateTime());
         statement.bindLong(14, replaceDest.getTodoCount());
         statement.bindString(15, replaceDest.getPoiId());
         statement.bindString(16, replaceDest.getCityCode());
         statement.bindLong(17, replaceDest.getSort());
         return;
      case 3:
         // Flight rows get a generated id when the id is 0, through nullif in the SQL, and fail on
         // a key clash because of ABORT.
         ScheduleFlightEntity insertFlight = (ScheduleFlightEntity)item;
         statement.bindLong(1, insertFlight.getId());
         statement.bindLong(2, insertFlight.getPlanId());
         statement.bindString(3, insertFlight.getStartDate());
         statement.bindString(4, insertFlight.getStartName());
         statement.bindString(5, insertFlight.getEndName());
         statement.bindString(6, insertFlight.getStartCityName());
         statement.bindString(7, insertFlight.getEndCityName());
         statement.bindString(8, insertFlight.getStartTime());
         statement.bindString(9, insertFlight.getEndTime());
         // Flight number, boarding, price and remark are the optional fields and fall back to
         // NULL; every other text field is bound directly.
         if (insertFlight.getFlightNumber() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, insertFlight.getFlightNumber());
         }

         if (insertFlight.getBoarding() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, insertFlight.getBoarding());
         }

         if (insertFlight.getPrice() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, insertFlight.getPrice());
         }

         if (insertFlight.getRemark() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, insertFlight.getRemark());
         }

         // The start and end coordinates are stored as strings, not as numeric columns.
         statement.bindString(14, insertFlight.getStartLongLat());
         statement.bindString(15, insertFlight.getEndLongLat());
         return;
      case 4:
         // This is the REPLACE twin of the flight insert. For example, an entity with id 7 that
         // already exists overwrites row 7, while id 0 still becomes a new row.
         ScheduleFlightEntity replaceFlight = (ScheduleFlightEntity)item;
         statement.bindLong(1, replaceFlight.getId());
         statement.bindLong(2, replaceFlight.getPlanId());
         statement.bindString(3, replaceFlight.getStartDate());
         statement.bindString(4, replaceFlight.getStartName());
         statement.bindString(5, replaceFlight.getEndName());
         statement.bindString(6, replaceFlight.getStartCityName());
         statement.bindString(7, replaceFlight.getEndCityName());
         statement.bindString(8, replaceFlight.getStartTime());
         statement.bindString(9, replaceFlight.getEndTime());
         if (replaceFlight.getFlightNumber() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, replaceFlight.getFlightNumber());
         }

         if (replaceFlight.getBoarding() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, replaceFlight.getBoarding());
         }

         if (replaceFlight.getPrice() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, replaceFlight.getPrice());
         }

         if (replaceFlight.getRemark() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, replaceFlight.getRemark());
         }

         statement.bindString(14, replaceFlight.getStartLongLat());
         statement.bindString(15, replaceFlight.getEndLongLat());
         return;
      case 5:
         // Only the address by location may be null for a hotel; phone, price and remark go to
         // bindString without a check, unlike the optional price and remark of flights and trains.
         ScheduleHotelEntity insertHotel = (ScheduleHotelEntity)item;
         statement.bindLong(1, insertHotel.getId());
         statement.bindLong(2, insertHotel.getPlanId());
         statement.bindString(3, insertHotel.getAddress());
         if (insertHotel.getAddressByLocation() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, insertHotel.getAddressByLocation());
         }

         statement.bindString(5, insertHotel.getStartDate());
         statement.bindString(6, insertHotel.getPhone());
         statement.bindString(7, insertHotel.getPrice());
         statement.bindString(8, insertHotel.getRemark());
         // The type is a numeric code stored with bindLong, between the text remark and long/lat
         // columns.
         statement.bindLong(9, insertHotel.getType());
         statement.bindString(10, insertHotel.getLongLat());
         return;
      case 6:
         // Same binding as the hotel insert, used with the REPLACE policy, so an existing id is
         // overwritten instead of raising a constraint error.
         ScheduleHotelEntity replaceHotel = (ScheduleHotelEntity)item;
         statement.bindLong(1, replaceHotel.getId());
         statement.bindLong(2, replaceHotel.getPlanId());
         statement.bindString(3, replaceHotel.getAddress());
         if (replaceHotel.getAddressByLocation() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, replaceHotel.getAddressByLocation());
         }

         statement.bindString(5, replaceHotel.getStartDate());
         statement.bindString(6, replaceHotel.getPhone());
         statement.bindString(7, replaceHotel.getPrice());
         statement.bindString(8, replaceHotel.getRemark());
         statement.bindLong(9, replaceHotel.getType());
         statement.bindString(10, replaceHotel.getLongLat());
         return;
      case 7:
         // Destination city rows always use REPLACE. A nonzero id updates that row, and 0 makes
         // SQLite generate a new one.
         TripDestinationCity destinationCity = (TripDestinationCity)item;
         statement.bindLong(1, destinationCity.getId());
         statement.bindString(2, destinationCity.getCityName());
         statement.bindString(3, destinationCity.getCityCode());
         // Temperature and weather are optional and stored as NULL when absent.
         if (destinationCity.getTemperature() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, destinationCity.getTemperature());
         }

         if (destinationCity.getWeather() == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, destinationCity.getWeather());
         }

         // The last update time is bound as a long next to the tips id and day numbers that
         // follow.
         statement.bindLong(6, destinationCity.getLastUpdateTime());
         statement.bindLong(7, destinationCity.getTipsId());
         statement.bindLong(8, destinationCity.getDay());
         return;
      case 8:
         // The uid string takes the first placeholder and plan id the second; neither goes through
         // nullif, so all values are written as given under REPLACE.
         TripPlanEntity plan = (TripPlanEntity)item;
         statement.bindString(1, plan.getUid());
         statement.bindLong(2, plan.getPlanId());
         statement.bindString(3, plan.getName());
         statement.bindLong(4, plan.getCreateTime());
         statement.bindLong(5, plan.getStartTime());
         statement.bindLong(6, plan.getEndTime());
         statement.bindLong(7, plan.getPeoples());
         statement.bindLong(8, plan.getTravelId());
         return;
      case 9:
         // Tips rows bind the tips id as given, with no nullif, so 0 is a real key value here;
         // only the cover URL may be NULL.
         TripTipsEntity tips = (TripTipsEntity)item;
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
         // The delete value is stored numerically with bindLong.
         statement.bindLong(7, tips.getDelete());
         return;
      case 10:
         // Every bookmark text field is bound without a null branch, so url, cover, path, title,
         // summary, uid, tags and source must all be non-null.
         BookmarkEntity insertBookmark = (BookmarkEntity)item;
         statement.bindLong(1, insertBookmark.getId());
         statement.bindString(2, insertBookmark.getUrl());
         statement.bindString(3, insertBookmark.getCover());
         statement.bindString(4, insertBookmark.getPath());
         statement.bindString(5, insertBookmark.getTitle());
         statement.bindString(6, insertBookmark.getSummary());
         statement.bindLong(7, insertBookmark.getCreateTime());
         statement.bindString(8, insertBookmark.getUid());
         statement.bindString(9, insertBookmark.getTags());
         statement.bindString(10, insertBookmark.getSource());
         return;
      case 11:
         // Same binding as the previous bookmark kind, but its SQL uses IGNORE, so a clashing row
         // is skipped silently and the existing bookmark is kept.
         BookmarkEntity ignoreBookmark = (BookmarkEntity)item;
         statement.bindLong(1, ignoreBookmark.getId());
         statement.bindString(2, ignoreBookmark.getUrl());
         statement.bindString(3, ignoreBookmark.getCover());
         statement.bindString(4, ignoreBookmark.getPath());
         statement.bindString(5, ignoreBookmark.getTitle());
         statement.bindString(6, ignoreBookmark.getSummary());
         statement.bindLong(7, ignoreBookmark.getCreateTime());
         statement.bindString(8, ignoreBookmark.getUid());
         statement.bindString(9, ignoreBookmark.getTags());
         statement.bindString(10, ignoreBookmark.getSource());
         return;
      case 12:
         // Check type rows use ABORT with nullif on the id, so an id of 0 auto-generates and a
         // reused id fails.
         CheckListTypeEntity checkType = (CheckListTypeEntity)item;
         statement.bindLong(1, checkType.getId());
         statement.bindLong(2, checkType.getCatId());
         statement.bindString(3, checkType.getCat());
         statement.bindString(4, checkType.getUid());
         statement.bindString(5, checkType.getColor());
         return;
      case 13:
         // The item text and uid are strings, and the category id and state are numeric.
         CheckItemEntity checkItem = (CheckItemEntity)item;
         statement.bindLong(1, checkItem.getId());
         statement.bindString(2, checkItem.getText());
         statement.bindLong(3, checkItem.getCatId());
         statement.bindString(4, checkItem.getUid());
         statement.bindLong(5, checkItem.getState());
         return;
      case 14:
         CheckListTemplateEntity template = (CheckListTemplateEntity)item;
         statement.bindLong(1, template.getTempId());
         statement.bindString(2, template.getTempName());
         statement.bindString(3, template.getUid());
         statement.bindString(4, template.getContent());
         statement.bindLong(5, template.getCreateDate());
         return;
      case 15:
         // The city's own id is numeric, while the separate city id field is bound as text in the
         // second placeholder.
         CityEntity city = (CityEntity)item;
         statement.bindLong(1, city.getId());
         statement.bindString(2, city.getCityId());
         statement.bindString(3, city.getCityName());
         statement.bindString(4, city.getCityNameEn());
         statement.bindString(5, city.getImg());
         statement.bindString(6, city.getType());
         return;
      case 16:
         // This entity mixes getters and direct field reads. Longitude and latitude are bound as
         // doubles, so they are stored as REAL values, unlike the long/lat strings of schedule
         // entities.
         LocationLogEntity locationLog = (LocationLogEntity)item;
         statement.bindLong(1, locationLog.id);
         statement.bindDouble(2, locationLog.getLongitude());
         statement.bindDouble(3, locationLog.getLatitude());
         statement.bindString(4, locationLog.address);
         statement.bindLong(5, locationLog.createTime);
         statement.bindLong(6, locationLog.updateTime);
         statement.bindString(7, locationLog.city);
         return;
      case 17:
         // Image rows bind sixteen values, with longitude and latitude as doubles and the
         // dimensions, note id, date, add time, media type and source as longs.
         ImageEntity insertImage = (ImageEntity)item;
         statement.bindLong(1, insertImage.id);
         statement.bindString(2, insertImage.path);
         statement.bindString(3, insertImage.url);
         statement.bindString(4, insertImage.uri);
         statement.bindLong(5, insertImage.width);
         statement.bindLong(6, insertImage.height);
         statement.bindLong(7, insertImage.noteId);
         statement.bindDouble(8, insertImage.longitude);
         statement.bindDouble(9, insertImage.latitude);
         statement.bindString(10, insertImage.name);
         statement.bindLong(11, insertImage.date);
         // Content and city are the only optional image fields and become NULL when missing; path,
         // url, uri and name must be non-null.
         if (insertImage.content == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, insertImage.content);
         }

         // Add time, media type and the from value fill the three numeric placeholders between
         // content and city.
         statement.bindLong(13, insertImage.addTime);
         statement.bindLong(14, insertImage.mediaType);
         statement.bindLong(15, insertImage.from);
         if (insertImage.city == null) {
            statement.bindNull(16);
         } else {
            statement.bindString(16, insertImage.city);
         }

         return;
      case 18:
         // This is the REPLACE variant of the image insert and binds the same sixteen values, so
         // an image with an existing id replaces the stored row.
         ImageEntity replaceImage = (ImageEntity)item;
         statement.bindLong(1, replaceImage.id);
         statement.bindString(2, replaceImage.path);
         statement.bindString(3, replaceImage.url);
         statement.bindString(4, replaceImage.uri);
         statement.bindLong(5, replaceImage.width);
         statement.bindLong(6, replaceImage.height);
         statement.bindLong(7, replaceImage.noteId);
         statement.bindDouble(8, replaceImage.longitude);
         statement.bindDouble(9, replaceImage.latitude);
         statement.bindString(10, replaceImage.name);
         statement.bindLong(11, replaceImage.date);
         if (replaceImage.content == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, replaceImage.content);
         }

         statement.bindLong(13, replaceImage.addTime);
         statement.bindLong(14, replaceImage.mediaType);
         statement.bindLong(15, replaceImage.from);
         if (replaceImage.city == null) {
            statement.bindNull(16);
         } else {
            statement.bindString(16, replaceImage.city);
         }

         return;
      case 19:
         // Place extend rows always use REPLACE, so writing the same nonzero id again overwrites
         // the content.
         PlaceExtendEntity placeExtend = (PlaceExtendEntity)item;
         statement.bindLong(1, placeExtend.getId());
         statement.bindLong(2, placeExtend.getTipsId());
         statement.bindLong(3, placeExtend.getPlaceId());
         statement.bindString(4, placeExtend.getContent());
         return;
      case 20:
         // Schedule rows bind the JSON content as text and the remaining ten fields as longs,
         // including the event id, auto location, maker and reminder values.
         ScheduleEntity schedule = (ScheduleEntity)item;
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
         return;
      case 21:
         // Train rows have six optional fields (train number, boarding, room, seat, price and
         // remark), each checked for null. The required text fields come before them and the
         // coordinates after.
         ScheduleTrainEntity insertTrain = (ScheduleTrainEntity)item;
         statement.bindLong(1, insertTrain.getId());
         statement.bindLong(2, insertTrain.getPlanId());
         statement.bindString(3, insertTrain.getStartName());
         statement.bindString(4, insertTrain.getEndName());
         statement.bindString(5, insertTrain.getStartDate());
         statement.bindString(6, insertTrain.getStartTime());
         statement.bindString(7, insertTrain.getEndTime());
         if (insertTrain.getTrainNumber() == null) {
            statement.bindNull(8);
         } else {
            statement.bindString(8, insertTrain.getTrainNumber());
         }

         if (insertTrain.getBoarding() == null) {
            statement.bindNull(9);
         } else {
            statement.bindString(9, insertTrain.getBoarding());
         }

         if (insertTrain.getTrainRoom() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, insertTrain.getTrainRoom());
         }

         if (insertTrain.getTrainSeat() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, insertTrain.getTrainSeat());
         }

         if (insertTrain.getPrice() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, insertTrain.getPrice());
         }

         if (insertTrain.getRemark() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, insertTrain.getRemark());
         }

         // Start and end coordinates are bound as text and must be present.
         statement.bindString(14, insertTrain.getStartLongLat());
         statement.bindString(15, insertTrain.getEndLongLat());
         return;
      case 22:
         // This is the REPLACE twin of the train insert with identical bindings, so the two cases
         // must be changed together to keep their column order in step.
         ScheduleTrainEntity replaceTrain = (ScheduleTrainEntity)item;
         statement.bindLong(1, replaceTrain.getId());
         statement.bindLong(2, replaceTrain.getPlanId());
         statement.bindString(3, replaceTrain.getStartName());
         statement.bindString(4, replaceTrain.getEndName());
         statement.bindString(5, replaceTrain.getStartDate());
         statement.bindString(6, replaceTrain.getStartTime());
         statement.bindString(7, replaceTrain.getEndTime());
         if (replaceTrain.getTrainNumber() == null) {
            statement.bindNull(8);
         } else {
            statement.bindString(8, replaceTrain.getTrainNumber());
         }

         if (replaceTrain.getBoarding() == null) {
            statement.bindNull(9);
         } else {
            statement.bindString(9, replaceTrain.getBoarding());
         }

         if (replaceTrain.getTrainRoom() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, replaceTrain.getTrainRoom());
         }

         if (replaceTrain.getTrainSeat() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, replaceTrain.getTrainSeat());
         }

         if (replaceTrain.getPrice() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, replaceTrain.getPrice());
         }

         if (replaceTrain.getRemark() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, replaceTrain.getRemark());
         }

         statement.bindString(14, replaceTrain.getStartLongLat());
         statement.bindString(15, replaceTrain.getEndLongLat());
         return;
      case 23:
         // The id is bound as given, without nullif, so an entry with id 0 keeps the key 0, and
         // under REPLACE it replaces any earlier row with that key.
         SyncDataSetEntity syncData = (SyncDataSetEntity)item;
         statement.bindLong(1, syncData.getId());
         statement.bindLong(2, syncData.getBiz());
         statement.bindString(3, syncData.getOp());
         statement.bindString(4, syncData.getData());
         return;
      // Any kind outside 0 to 23 lands here, so the item must be a travel note whenever the kind
      // is not one of the listed values.
      default:
         TravelNoteEntity travelNote = (TravelNoteEntity)item;
         statement.bindLong(1, travelNote.getId());
         statement.bindLong(2, travelNote.getNoteId());
         statement.bindString(3, travelNote.getUid());
         statement.bindString(4, travelNote.getTitle());
         // The plan id is bound as text for travel notes, while the schedule entities bind their
         // plan ids as longs.
         statement.bindString(5, travelNote.getPlanId());
         statement.bindString(6, travelNote.getContentJson());
         statement.bindLong(7, travelNote.getCreateTime());
      }
   }

   /**
    * Room calls this once to build the cached statement for this adapter. The placeholder count in
    * each string must equal the number of indices bound for the same kind.
    */
   @Override
   public final String createQuery() {
      // The policy keyword sets what happens on a clash with a primary key or unique constraint.
      // ABORT raises an error and keeps the old row, REPLACE deletes the clashing row and inserts
      // the new one, and IGNORE skips the new row.
      switch(this.entityKind) {
      case 0:
         // nullif(?, 0) turns a bound 0 into NULL. For an integer primary key that makes SQLite
         // assign the next row id, so an entity with id 0 is inserted as new, while id 12 is
         // written as 12.
         return "INSERT OR REPLACE INTO `t_todo` (`id`,`t_link_id`,`t_title`,`t_content`) VALUES (nullif(?, 0),?,?,?)";
      case 1:
         // This column list has no nullif, so content_id is stored exactly as bound.
         return "INSERT OR ABORT INTO `t_schedule_destination` (`content_id`,`tips_id`,`day`,`address`,`location_address`,`start_date`,`start_time`,`end_time`,`long_lat`,`price`,`cover`,`city`,`t_create_time`,`t_todo_count`,`t_poi_id`,`t_city_code`,`t_sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 2:
         // Same columns as the ABORT form; a clashing row is replaced instead of causing an error.
         return "INSERT OR REPLACE INTO `t_schedule_destination` (`content_id`,`tips_id`,`day`,`address`,`location_address`,`start_date`,`start_time`,`end_time`,`long_lat`,`price`,`cover`,`city`,`t_create_time`,`t_todo_count`,`t_poi_id`,`t_city_code`,`t_sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 3:
         return "INSERT OR ABORT INTO `t_schedule_flight` (`id`,`plan_id`,`start_date`,`start_name`,`end_name`,`start_city_name`,`end_city_name`,`start_time`,`end_time`,`flight_number`,`boarding`,`price`,`remark`,`start_long_lat`,`end_long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 4:
         return "INSERT OR REPLACE INTO `t_schedule_flight` (`id`,`plan_id`,`start_date`,`start_name`,`end_name`,`start_city_name`,`end_city_name`,`start_time`,`end_time`,`flight_number`,`boarding`,`price`,`remark`,`start_long_lat`,`end_long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 5:
         return "INSERT OR ABORT INTO `t_schedule_hotel` (`id`,`plan_id`,`address`,`location_address`,`start_date`,`phone`,`price`,`remark`,`type`,`long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 6:
         return "INSERT OR REPLACE INTO `t_schedule_hotel` (`id`,`plan_id`,`address`,`location_address`,`start_date`,`phone`,`price`,`remark`,`type`,`long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 7:
         // The destination city always uses REPLACE, so there is no separate insert-only kind for
         // this table.
         return "INSERT OR REPLACE INTO `t_destination_city` (`id`,`city_name`,`city_code`,`temperature`,`weather`,`last_update_time`,`tips_id`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 8:
         // Columns list uid first to match the bind order of the plan case, and every value uses a
         // plain placeholder.
         return "INSERT OR REPLACE INTO `t_trip_plan` (`uid`,`plan_id`,`name`,`create_time`,`start_time`,`end_time`,`peoples`,`tips_id`) VALUES (?,?,?,?,?,?,?,?)";
      case 9:
         // Tips rows keep their bound tips id, with no nullif.
         return "INSERT OR REPLACE INTO `t_trip_tips` (`tips_id`,`name`,`days`,`cover_url`,`uid`,`create_time`,`t_delete`) VALUES (?,?,?,?,?,?,?)";
      case 10:
         return "INSERT OR ABORT INTO `t_bookmark` (`id`,`t_url`,`t_cover`,`t_path`,`t_title`,`t_summary`,`t_create_time`,`t_uid`,`t_tags`,`t_source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 11:
         // With IGNORE, the statement inserts no row when the bookmark clashes, and the insert
         // reports -1 instead of a new row id.
         return "INSERT OR IGNORE INTO `t_bookmark` (`id`,`t_url`,`t_cover`,`t_path`,`t_title`,`t_summary`,`t_create_time`,`t_uid`,`t_tags`,`t_source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 12:
         return "INSERT OR ABORT INTO `t_check_type_list` (`id`,`catId`,`cat`,`uid`,`color`) VALUES (nullif(?, 0),?,?,?,?)";
      case 13:
         return "INSERT OR ABORT INTO `t_check_item` (`id`,`text`,`catId`,`uid`,`state`) VALUES (nullif(?, 0),?,?,?,?)";
      case 14:
         return "INSERT OR ABORT INTO `t_check_list_temp` (`temp_id`,`temp_name`,`uid`,`content`,`create_date`) VALUES (nullif(?, 0),?,?,?,?)";
      case 15:
         // Six placeholders match the six values bound for a city entity, in this exact order.
         return "INSERT OR ABORT INTO `t_city` (`id`,`city_id`,`city_name`,`city_name_en`,`ciimgty_name`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      case 16:
         return "INSERT OR ABORT INTO `t_location_log` (`id`,`longitude`,`latitude`,`address`,`createTime`,`updateTime`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      case 17:
         // The image column names differ from the entity's field names: path fills the second
         // column, url the third and uri the fourth, following the bind indices.
         return "INSERT OR ABORT INTO `t_image` (`id`,`t_image_url`,`t_url`,`t_image_original_url`,`t_width`,`t_height`,`t_note_id`,`longitude`,`latitude`,`t_name`,`t_date`,`t_content`,`t_add_time`,`media_type`,`from_type`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 18:
         return "INSERT OR REPLACE INTO `t_image` (`id`,`t_image_url`,`t_url`,`t_image_original_url`,`t_width`,`t_height`,`t_note_id`,`longitude`,`latitude`,`t_name`,`t_date`,`t_content`,`t_add_time`,`media_type`,`from_type`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 19:
         return "INSERT OR REPLACE INTO `t_place_extend` (`id`,`tipsId`,`placeId`,`content`) VALUES (nullif(?, 0),?,?,?)";
      case 20:
         // Twelve placeholders here match the twelve schedule values bound, with content taking
         // the JSON string.
         return "INSERT OR REPLACE INTO `t_schedule` (`id`,`schedule_id`,`uid`,`content`,`create_time`,`start_time`,`end_time`,`type`,`event_id`,`auto_location`,`maker`,`reminder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      case 21:
         return "INSERT OR ABORT INTO `t_schedule_train` (`id`,`plan_id`,`start_name`,`end_name`,`start_date`,`start_time`,`end_time`,`train_number`,`boarding`,`train_room`,`train_seat`,`price`,`remark`,`start_long_lat`,`end_long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 22:
         return "INSERT OR REPLACE INTO `t_schedule_train` (`id`,`plan_id`,`start_name`,`end_name`,`start_date`,`start_time`,`end_time`,`train_number`,`boarding`,`train_room`,`train_seat`,`price`,`remark`,`start_long_lat`,`end_long_lat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 23:
         // The sync data set id is a plain placeholder, so unlike the other nullif-wrapped ids, 0
         // is not turned into a generated key.
         return "INSERT OR REPLACE INTO `t_sync_data_set` (`id`,`t_biz`,`t_op`,`t_data`) VALUES (?,?,?,?)";
      default:
         // This statement also serves any kind value outside 0 to 23 and writes travel notes with
         // ABORT and a generated id when the id is 0.
         return "INSERT OR ABORT INTO `t_travel_note` (`id`,`note_id`,`uid`,`title`,`plan_id`,`content`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
   }
}
