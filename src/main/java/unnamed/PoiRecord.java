/*
 * Point-of-interest record read from a database cursor and convertible into a Realm model. The
 * constructor reads ids, name, group and description by column name, and reads coordinates only
 * when both coordinate columns exist. toPoiModel copies those values and resolves the group
 * through a Realm query.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmQuery;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public final class PoiRecord {
   public long localId = -1L;
   public long remoteId = -1L;
   public final String name;
   public long groupId = -1L;
   public final String description;
   public LatLng latLng;

   /**
    * Only the coordinate columns are checked for presence. The other columns are read directly, so
    * the cursor is expected to provide them.
    */
   public PoiRecord(Cursor cursor) {
      this.localId = cursor.getLong(cursor.getColumnIndex(""));
      this.remoteId = cursor.getLong(cursor.getColumnIndex("remote_id"));
      this.name = cursor.getString(cursor.getColumnIndex("name"));
      this.groupId = cursor.getLong(cursor.getColumnIndex("group_id"));
      this.description = cursor.getString(cursor.getColumnIndex("description"));
      // getColumnIndex returns -1 for an absent column. If either coordinate column is missing,
      // latLng stays null.
      if (cursor.getColumnIndex("latitude") != -1 && cursor.getColumnIndex("longitude") != -1) {
         // Both coordinates pass through CoordinateUtils.normalize before the LatLng is built.
         double latitude = CoordinateUtils.normalize(cursor.getDouble(cursor.getColumnIndex("latitude")));
         this.latLng = new LatLng(latitude, CoordinateUtils.normalize(cursor.getDouble(cursor.getColumnIndex("longitude"))));
      }

   }

   /**
    * The model receives every stored field, and the group is looked up by groupId in the given
    * session.
    */
   public final RlPoiModel toPoiModel(RealmSession realm) {
      RlPoiModel model = new RlPoiModel();
      model.setRlLocalId(this.localId);
      model.setRlRemoteId(this.remoteId);
      model.setName(this.name);
      model.setDescription(this.description);
      model.setLatLng(this.latLng);
      RealmQuery query = realm.where(RlGroupModel.class);
      query.e("", this.groupId);
      model.setGroup((RlGroupModel)query.i());
      return model;
   }
}
