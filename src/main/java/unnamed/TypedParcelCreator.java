/*
 * Rebuilds many different parcelable model objects from an Android Parcel through one
 * Parcelable.Creator, whose behavior is fixed by a type byte given at construction.
 * createFromParcel switches on that byte and uses one of two decoding styles. The positional style
 * reads values in a fixed sequence with the Parcel's own read methods. The tagged style walks
 * field headers inside a bounded region with ParcelReader helpers and dispatches on each header's
 * field id. newArray switches on the same byte, so the arrays it makes hold the same class that
 * createFromParcel builds, and the immutable type byte is the only state an instance keeps.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;

/**
 * One creator shared by many parcelable types; {@link #type} selects which one is read and created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray. Values 0 to 28 each have their own
     * class, and every other byte value, including negatives, falls to the Fallback branch in both
     * methods.
     */
    public final byte type;

    /**
     * Any byte is accepted without a check; an unmapped value such as 29 or -1 is not rejected
     * here and simply leads to Fallback objects and Fallback arrays later.
     */
    public TypedParcelCreator(byte b) {
        this.type = b;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Boolean bool;
        Instant instant;
        Instant instant2;
        // Starts true and is lowered only by the type 28 branch, which is the only branch that
        // reads it.
        boolean z = true;
        // Serves as the default 0 for int fields in branches 3, 4, 21, 22, 23 and 25 when the
        // tagged data carries no value for that field id.
        int i2 = 0;
        // Null default for the second binder of branch 2; str below is likewise the null default
        // for string fields in branches 4, 18 and 22.
        IBinder iBinder = null;
        String str = null;
        switch (this.type) {
            case 0:
                // Positional layout: the address object comes first, then three lists, then three
                // optional values, and the reads must stay in the writer's order. All four reads
                // pass the TimeRange class loader for resolving nested classes.
                PlaceAddress placeAddress = (PlaceAddress) parcel.readParcelable(TimeRange.class.getClassLoader());
                ClassLoader classLoader = TimeRange.class.getClassLoader();
                ArrayList readArrayList = parcel.readArrayList(classLoader);
                ArrayList readArrayList2 = parcel.readArrayList(TimeRange.class.getClassLoader());
                ArrayList readArrayList3 = parcel.readArrayList(TimeRange.class.getClassLoader());
                // A leading 0 marks a present value here
                if (parcel.readInt() == 0) {
                    // The second int decides the value: the sequence 0, 1 gives TRUE, while 0
                    // followed by any other value such as 5 gives FALSE. A first int of 1 (or any
                    // non-zero) gives null, and no second int is read.
                    Boolean bool2 = false;
                    if (parcel.readInt() == 1) {
                        bool2 = true;
                    }
                    bool = bool2;
                } else {
                    bool = null;
                }
                // Same presence prefix as the Boolean above, but the value itself travels as a
                // Java-serialized Instant; an absent value leaves the next read starting right
                // after the prefix int.
                if (parcel.readInt() == 0) {
                    instant = (Instant) parcel.readSerializable();
                } else {
                    instant = null;
                }
                if (parcel.readInt() == 0) {
                    instant2 = (Instant) parcel.readSerializable();
                } else {
                    instant2 = null;
                }
                // The constructor takes the values in the order they were read: address, the three
                // lists, the Boolean, then the two instants.
                return new TimeRange(placeAddress, readArrayList, readArrayList2, readArrayList3, bool, instant, instant2);
            case 1:
                // Java evaluates constructor arguments left to right, so the first Waypoint read
                // from the parcel becomes the first argument and the seventh becomes the last;
                // reordering the arguments would therefore change which parcel value lands where.
                return new RouteSegment((Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()), (Waypoint) parcel.readParcelable(RouteSegment.class.getClassLoader()));
            case 2:
                // Tagged layout: readObjectEnd yields the data position where this object's region
                // stops, and the loop below reads field headers until the position reaches it.
                int w = ParcelReader.readObjectEnd(parcel);
                boolean z2 = false;
                IBinder iBinder3 = null;
                // Fields may arrive in any order. An id that repeats overwrites the earlier value,
                // and a missing id leaves its variable at false or null.
                while (parcel.dataPosition() < w) {
                    int readInt = parcel.readInt();
                    // The field id is carried in the low 16 bits of the field header
                    switch ((char) readInt) {
                        case 1:
                            z2 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 2:
                            iBinder = ParcelReader.readBinder(readInt, parcel);
                            break;
                        case 3:
                            iBinder3 = ParcelReader.readBinder(readInt, parcel);
                            break;
                        default:
                            // An id this branch does not know is stepped over by ParcelReader
                            // rather than being left in place, where its data would be misread as
                            // the next header.
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                // Hands the end position recorded before the loop back to ParcelReader once the
                // field loop has finished.
                ParcelReader.ensureAtEnd(w, parcel);
                // Arguments follow field ids 1, 2 and 3: the flag, then the two binders.
                return new SwitchState(z2, iBinder, iBinder3);
            case 3:
                // Tagged layout with five known ids: an int, two strings, a nested object of this
                // same class, and a binder.
                int w2 = ParcelReader.readObjectEnd(parcel);
                String str2 = null;
                String str3 = null;
                ResponseInfoParcel responseInfoParcel = null;
                IBinder iBinder2 = null;
                while (parcel.dataPosition() < w2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 1:
                            // Reuses the shared i2, so a parcel without field 1 yields 0 here.
                            i2 = ParcelReader.readInt(readInt2, parcel);
                            break;
                        case 2:
                            str3 = ParcelReader.readString(readInt2, parcel);
                            break;
                        case 3:
                            str2 = ParcelReader.readString(readInt2, parcel);
                            break;
                        case 4:
                            // The nested value is decoded through ResponseInfoParcel.CREATOR, so a
                            // chain of nested objects is read recursively, one level per embedded
                            // field 4.
                            responseInfoParcel = (ResponseInfoParcel) ParcelReader.readParcelable(parcel, readInt2, ResponseInfoParcel.CREATOR);
                            break;
                        case 5:
                            iBinder2 = ParcelReader.readBinder(readInt2, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt2, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w2, parcel);
                // Arguments follow field ids 1 to 5 in order; note that field 2 is held in str3
                // and field 3 in str2, so the variable names run opposite to the ids.
                return new ResponseInfoParcel(i2, str3, str2, responseInfoParcel, iBinder2);
            case 4:
                // Tagged layout: field 1 goes to i3, field 2 to the shared i2, and field 3 to the
                // shared str, each defaulting to 0 or null when absent.
                int w3 = ParcelReader.readObjectEnd(parcel);
                int i3 = 0;
                while (parcel.dataPosition() < w3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case 1:
                            i3 = ParcelReader.readInt(readInt3, parcel);
                            break;
                        case 2:
                            i2 = ParcelReader.readInt(readInt3, parcel);
                            break;
                        case 3:
                            str = ParcelReader.readString(readInt3, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt3, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w3, parcel);
                return new CodeMessage(i3, i2, str);
            case 5:
                // Positional layout of four Waypoints read in argument order, each resolved with
                // the BoundsBox class loader.
                return new BoundsBox((Waypoint) parcel.readParcelable(BoundsBox.class.getClassLoader()), (Waypoint) parcel.readParcelable(BoundsBox.class.getClassLoader()), (Waypoint) parcel.readParcelable(BoundsBox.class.getClassLoader()), (Waypoint) parcel.readParcelable(BoundsBox.class.getClassLoader()));
            case 6:
                // Positional layout of two GeoPoint objects; the first read becomes the first
                // constructor argument.
                return new Endpoints((GeoPoint) parcel.readParcelable(Endpoints.class.getClassLoader()), (GeoPoint) parcel.readParcelable(Endpoints.class.getClassLoader()));
            case 7:
                // Positional layout: a string, two ints and a string are read unconditionally,
                // then one string behind the presence prefix, then a ParcelList and two Uris. Only
                // the fifth value can be skipped by a non-zero prefix; the others always consume
                // their slot.
                return new MediaItem(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, (ParcelList) parcel.readParcelable(MediaClass.class.getClassLoader()), (Uri) parcel.readParcelable(MediaClass.class.getClassLoader()), (Uri) parcel.readParcelable(MediaClass.class.getClassLoader()));
            case 8:
                // Long positional layout for PlaceResult. Every optional string, Integer and
                // Double is preceded by the presence int, so a writer that omits one prefix shifts
                // every later read. The nested objects and lists use the PlaceDetails class loader
                // throughout.
                String readString = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString2 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString3 = parcel.readInt() == 0 ? parcel.readString() : null;
                Rating rating = (Rating) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList4 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                Photo photo = (Photo) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                PlaceExtra placeExtra = (PlaceExtra) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                TimeRange timeRange = (TimeRange) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint2 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint3 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                String readString4 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString5 = parcel.readInt() == 0 ? parcel.readString() : null;
                // An optional Integer takes one or two ints: the sequence 0, 42 yields 42, while a
                // lone 1 yields null and leaves the following int for the next read.
                Integer valueOf = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                String readString6 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString7 = parcel.readInt() == 0 ? parcel.readString() : null;
                LatLng latLng = (LatLng) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                String readString8 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString9 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString10 = parcel.readInt() == 0 ? parcel.readString() : null;
                TimeRange timeRange2 = (TimeRange) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                String readString11 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString12 = parcel.readInt() == 0 ? parcel.readString() : null;
                ArrayList readArrayList5 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList6 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList7 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                Attribution attribution2 = (Attribution) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Integer valueOf2 = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Viewport viewport = (Viewport) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                String readString13 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString14 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString15 = parcel.readInt() == 0 ? parcel.readString() : null;
                // An optional Double follows the same presence rule, with the value read as a
                // double after a 0 prefix.
                Double valueOf3 = parcel.readInt() == 0 ? Double.valueOf(parcel.readDouble()) : null;
                Waypoint waypoint4 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList8 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList9 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                Waypoint waypoint5 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint6 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint7 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint8 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint9 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint10 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint11 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint12 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Integer valueOf4 = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer valueOf5 = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                LatLngBounds latLngBounds = (LatLngBounds) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Uri uri = (Uri) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Uri uri2 = (Uri) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Summary summary = (Summary) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                RouteSegment routeSegment = (RouteSegment) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                BoundsBox boundsBox = (BoundsBox) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                ResultGroup resultGroup = (ResultGroup) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint13 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint14 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint15 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint16 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint17 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint18 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint19 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint20 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint21 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint22 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint23 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList10 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                ListWrapper listWrapper = (ListWrapper) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                Waypoint waypoint24 = (Waypoint) parcel.readParcelable(PlaceDetails.class.getClassLoader());
                // The last nine values are read inside this argument list. Because arguments
                // evaluate left to right, they come after waypoint24 in this order: link, route
                // info, bookmark, link info, photo URIs, a list, an optional Java-serialized
                // ZoneId, a notice and contact info.
                return new PlaceResult(readString, readString2, readString3, rating, readArrayList4, photo, placeExtra, waypoint, timeRange, waypoint2, waypoint3, readString4, readString5, valueOf, readString6, readString7, latLng, readString8, readString9, readString10, timeRange2, readString11, readString12, readArrayList5, readArrayList6, readArrayList7, attribution2, valueOf2, viewport, readString13, readString14, readString15, valueOf3, waypoint4, readArrayList8, readArrayList9, waypoint5, waypoint6, waypoint7, waypoint8, waypoint9, waypoint10, waypoint11, waypoint12, valueOf4, valueOf5, latLngBounds, uri, uri2, summary, routeSegment, boundsBox, resultGroup, waypoint13, waypoint14, waypoint15, waypoint16, waypoint17, waypoint18, waypoint19, waypoint20, waypoint21, waypoint22, waypoint23, readArrayList10, listWrapper, waypoint24, (PlaceLink) parcel.readParcelable(PlaceDetails.class.getClassLoader()), (RouteInfo2) parcel.readParcelable(PlaceDetails.class.getClassLoader()), (Bookmark) parcel.readParcelable(PlaceDetails.class.getClassLoader()), (LinkInfo) parcel.readParcelable(PlaceDetails.class.getClassLoader()), (PhotoUris) parcel.readParcelable(PlaceDetails.class.getClassLoader()), parcel.readArrayList(PlaceDetails.class.getClassLoader()), parcel.readInt() == 0 ? (ZoneId) parcel.readSerializable() : null, (Notice) parcel.readParcelable(PlaceDetails.class.getClassLoader()), (ContactInfo) parcel.readParcelable(PlaceDetails.class.getClassLoader()));
            case 9:
                // Positional layout: the nested PlaceDetails object is read first and the double
                // afterwards, matching the argument order.
                return new Distance((PlaceDetails) parcel.readParcelable(Distance.class.getClassLoader()), parcel.readDouble());
            case 10:
                // Two optional strings, each behind its own presence int; the sequence 1, 1 yields
                // an object with both values null and consumes only two ints.
                return new Attribution(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
            case 11:
                // Positional layout: the first string is always read, then six optional strings,
                // two lists, and a final optional string, all in argument order.
                return new ContactInfo(parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readArrayList(ContactInfo.class.getClassLoader()), parcel.readArrayList(ContactInfo.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null);
            case 12:
                // Tagged layout with seven known ids: ids 1 to 4 and 6 to 7 are ints, and id 5 is
                // a string.
                int w4 = ParcelReader.readObjectEnd(parcel);
                String str4 = null;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                while (parcel.dataPosition() < w4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 1:
                            i7 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 2:
                            i9 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 3:
                            i8 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 4:
                            i6 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 5:
                            str4 = ParcelReader.readString(readInt4, parcel);
                            break;
                        case 6:
                            i4 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 7:
                            i5 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt4, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w4, parcel);
                // Arguments follow field ids 1 to 7 in order, so the string from field 5 is the
                // fifth argument, between the ints of fields 4 and 6.
                return new Counters(i7, i9, i8, i6, str4, i4, i5);
            case 13:
                // Positional layout of two Timestamp objects, the first read becoming the first
                // argument.
                return new Viewport((Timestamp) parcel.readParcelable(Viewport.class.getClassLoader()), (Timestamp) parcel.readParcelable(Viewport.class.getClassLoader()));
            case 14:
                // Tagged layout: a string, an int, a nested AdRequest, another int and a boolean,
                // under ids 1 to 5.
                int w5 = ParcelReader.readObjectEnd(parcel);
                String str5 = null;
                AdRequest adRequest = null;
                int i10 = 0;
                int i11 = 0;
                boolean z3 = false;
                while (parcel.dataPosition() < w5) {
                    int readInt5 = parcel.readInt();
                    switch ((char) readInt5) {
                        case 1:
                            str5 = ParcelReader.readString(readInt5, parcel);
                            break;
                        case 2:
                            i11 = ParcelReader.readInt(readInt5, parcel);
                            break;
                        case 3:
                            // The nested request is decoded through AdRequest.CREATOR inside this
                            // field's data rather than through a class loader lookup.
                            adRequest = (AdRequest) ParcelReader.readParcelable(parcel, readInt5, AdRequest.CREATOR);
                            break;
                        case 4:
                            i10 = ParcelReader.readInt(readInt5, parcel);
                            break;
                        case 5:
                            z3 = ParcelReader.readBoolean(readInt5, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt5, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w5, parcel);
                // Arguments follow field ids 1 to 5 in order; absent fields give null, 0 or false.
                return new CardInfo(str5, i11, adRequest, i10, z3);
            case 15:
                // Positional layout of two LatLng values read with the LatLngRange class loader.
                return new LatLngRange((LatLng) parcel.readParcelable(LatLngRange.class.getClassLoader()), (LatLng) parcel.readParcelable(LatLngRange.class.getClassLoader()));
            case 16:
                // Tagged layout of two ints under ids 1 and 2; a parcel holding only field 2
                // yields the pair 0 and that value.
                int w6 = ParcelReader.readObjectEnd(parcel);
                int i12 = 0;
                int i13 = 0;
                while (parcel.dataPosition() < w6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            i12 = ParcelReader.readInt(readInt6, parcel);
                            break;
                        case 2:
                            i13 = ParcelReader.readInt(readInt6, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt6, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w6, parcel);
                return new IntPairParcelable(i12, i13);
            case 17:
                // Positional layout: five optional strings, an unconditional double, a Ticket, an
                // unconditional string, one more optional string, a Uri and a TimeRange3, all in
                // argument order.
                return new Listing(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readDouble(), (Ticket) parcel.readParcelable(Listing.class.getClassLoader()), parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, (Uri) parcel.readParcelable(Listing.class.getClassLoader()), (TimeRange3) parcel.readParcelable(Listing.class.getClassLoader()));
            case 18:
                // Tagged layout in which only field id 15 is kept; every other id is skipped, so a
                // region with no id 15 yields a Token holding null.
                int w7 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < w7) {
                    int readInt7 = parcel.readInt();
                    // The char cast keeps the low 16 bits, so a header such as 0x0004000F compares
                    // as 15 and its string is read, whatever the upper bits hold.
                    if ((char) readInt7 != 15) {
                        ParcelReader.skipField(readInt7, parcel);
                    } else {
                        str = ParcelReader.readString(readInt7, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(w7, parcel);
                return new Token(str);
            case 19:
                // Positional layout: two optional strings, a Uri, two more optional strings and a
                // second Uri, read in argument order.
                return new LinkInfo(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, (Uri) parcel.readParcelable(LinkInfo.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, (Uri) parcel.readParcelable(LinkInfo.class.getClassLoader()));
            case 20:
                // Tagged layout whose known ids start at 2; a field with id 1 is treated like any
                // unknown id and skipped.
                int w8 = ParcelReader.readObjectEnd(parcel);
                boolean z4 = false;
                boolean z5 = false;
                boolean z6 = false;
                while (parcel.dataPosition() < w8) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 2:
                            z4 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case 3:
                            z5 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case 4:
                            z6 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt8, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w8, parcel);
                // Arguments follow field ids 2, 3 and 4; absent flags stay false.
                return new Flags(z4, z5, z6);
            case 21:
                // Tagged layout: id 1 is an int held in the shared i2, and id 2 is a byte array
                // that stays null when absent.
                int w9 = ParcelReader.readObjectEnd(parcel);
                byte[] bArr = null;
                while (parcel.dataPosition() < w9) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case 1:
                            i2 = ParcelReader.readInt(readInt9, parcel);
                            break;
                        case 2:
                            bArr = ParcelReader.readByteArray(readInt9, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt9, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w9, parcel);
                return new ByteBlob(i2, bArr);
            case 22:
                // Tagged layout: id 1 is an int in the shared i2, id 2 a string in the shared str,
                // and id 3 a string in str6.
                int w10 = ParcelReader.readObjectEnd(parcel);
                String str6 = null;
                while (parcel.dataPosition() < w10) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 1:
                            i2 = ParcelReader.readInt(readInt10, parcel);
                            break;
                        case 2:
                            str = ParcelReader.readString(readInt10, parcel);
                            break;
                        case 3:
                            str6 = ParcelReader.readString(readInt10, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt10, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w10, parcel);
                return new NamedValue(i2, str, str6);
            case 23:
                // Same id layout as type 21, an int under id 1 and a byte array under id 2, but
                // the result is a ChunkHolder.
                int w11 = ParcelReader.readObjectEnd(parcel);
                byte[] bArr2 = null;
                while (parcel.dataPosition() < w11) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            i2 = ParcelReader.readInt(readInt11, parcel);
                            break;
                        case 2:
                            bArr2 = ParcelReader.readByteArray(readInt11, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt11, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w11, parcel);
                return new ChunkHolder(i2, bArr2);
            case 24:
                // Tagged layout: ints under ids 1, 2 and 5, and strings under ids 3 and 4.
                int w12 = ParcelReader.readObjectEnd(parcel);
                int i14 = 0;
                int i15 = 0;
                int i16 = 0;
                String str7 = null;
                String str8 = null;
                while (parcel.dataPosition() < w12) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case 1:
                            i14 = ParcelReader.readInt(readInt12, parcel);
                            break;
                        case 2:
                            i15 = ParcelReader.readInt(readInt12, parcel);
                            break;
                        case 3:
                            str8 = ParcelReader.readString(readInt12, parcel);
                            break;
                        case 4:
                            str7 = ParcelReader.readString(readInt12, parcel);
                            break;
                        case 5:
                            i16 = ParcelReader.readInt(readInt12, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt12, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w12, parcel);
                // The argument order differs from the id order: the field 3 string comes first,
                // then the field 1 and field 2 ints, the field 4 string, and the field 5 int.
                return new ServiceInfo(str8, i14, i15, str7, i16);
            case 25:
                // Tagged layout: id 1 is an int in the shared i2, id 2 a byte array, and id 3 an
                // int in i21.
                int w13 = ParcelReader.readObjectEnd(parcel);
                byte[] bArr3 = null;
                int i21 = 0;
                while (parcel.dataPosition() < w13) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 1:
                            i2 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 2:
                            bArr3 = ParcelReader.readByteArray(readInt13, parcel);
                            break;
                        case 3:
                            i21 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt13, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w13, parcel);
                // The argument order differs from the id order: field 1, then field 3, then the
                // field 2 byte array.
                return new Payload(i2, i21, bArr3);
            case 26:
                // Tagged layout whose known ids start at 2: four ints under ids 2 to 5 and a float
                // under id 6, with id 1 skipped like any unknown id.
                int w14 = ParcelReader.readObjectEnd(parcel);
                float f = 0.0f;
                int i17 = 0;
                int i18 = 0;
                int i19 = 0;
                int i20 = 0;
                while (parcel.dataPosition() < w14) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 2:
                            i17 = ParcelReader.readInt(readInt14, parcel);
                            break;
                        case 3:
                            i18 = ParcelReader.readInt(readInt14, parcel);
                            break;
                        case 4:
                            i19 = ParcelReader.readInt(readInt14, parcel);
                            break;
                        case 5:
                            i20 = ParcelReader.readInt(readInt14, parcel);
                            break;
                        case 6:
                            f = ParcelReader.readFloat(readInt14, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt14, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(w14, parcel);
                // Arguments follow ids 2 to 6 in order; an absent float stays 0.0.
                return new PointSource(i17, i18, i19, i20, f);
            case 27:
                // Positional layout: the list is read before the Uri, matching the argument order.
                return new RouteInfo(parcel.readArrayList(RouteInfo.class.getClassLoader()), (Uri) parcel.readParcelable(RouteInfo.class.getClassLoader()));
            case 28:
                // Positional layout: the TimeRange3 object is read first, then one int that sets
                // the flag.
                TimeRange3 timeRange3 = (TimeRange3) parcel.readParcelable(Toggle.class.getClassLoader());
                // Only an exact 1 keeps the flag true; 0 or any other value such as 2 gives false.
                // Unlike the optional Boolean of type 0, there is no null state and exactly one
                // int is always consumed.
                if (parcel.readInt() != 1) {
                    z = false;
                }
                return new Toggle(timeRange3, z);
            default:
                // Every type byte outside 0 to 28 reads two plain strings in order, so a creator
                // built with an unmapped byte still consumes two string slots.
                return new Fallback(parcel.readString(), parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The mapping must stay in step with createFromParcel: for example, type 5 builds
        // BoundsBox objects there and BoundsBox arrays here, and type 8 builds PlaceResult in
        // both.
        switch (this.type) {
            case 0:
                return new TimeRange[i];
            case 1:
                return new RouteSegment[i];
            case 2:
                return new SwitchState[i];
            case 3:
                return new ResponseInfoParcel[i];
            case 4:
                return new CodeMessage[i];
            case 5:
                return new BoundsBox[i];
            case 6:
                return new Endpoints[i];
            case 7:
                return new MediaItem[i];
            case 8:
                return new PlaceResult[i];
            case 9:
                return new Distance[i];
            case 10:
                return new Attribution[i];
            case 11:
                return new ContactInfo[i];
            case 12:
                return new Counters[i];
            case 13:
                return new Viewport[i];
            case 14:
                return new CardInfo[i];
            case 15:
                return new LatLngRange[i];
            case 16:
                return new IntPairParcelable[i];
            case 17:
                return new Listing[i];
            case 18:
                return new Token[i];
            case 19:
                return new LinkInfo[i];
            case 20:
                return new Flags[i];
            case 21:
                return new ByteBlob[i];
            case 22:
                return new NamedValue[i];
            case 23:
                return new ChunkHolder[i];
            case 24:
                return new ServiceInfo[i];
            case 25:
                return new Payload[i];
            case 26:
                return new PointSource[i];
            case 27:
                return new RouteInfo[i];
            case 28:
                return new Toggle[i];
            default:
                // Matches the Fallback branch of createFromParcel for every byte outside 0 to 28.
                return new Fallback[i];
        }
    }
}
