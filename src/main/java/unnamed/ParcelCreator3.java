/*
 * Rebuilds many unrelated parcelable types from a Parcel, with the byte ordinal choosing the type
 * in both createFromParcel and newArray; ordinals 0 to 28 have their own cases and anything else
 * becomes Bookmark. Two wire layouts are read. Tagged cases get an end offset from
 * ParcelReader.validateHeader, read an int header per field, dispatch on its low 16 bits, pass
 * unknown ids to skipField and finish with ensureAtEnd, so fields may come in any order and absent
 * ones keep their initial values. Positional cases read values in fixed order, with an int flag of
 * 0 meaning an optional value follows.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;

public final class ParcelCreator3 implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final byte ordinal;

    public ParcelCreator3(byte ordinal) {
        this.ordinal = ordinal;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (ordinal) {
            case 0:
                // v is the parcel position where this object's fields end; the loop reads headers
                // while dataPosition is below it.
                int v = ParcelReader.validateHeader(parcel);
                String str = null;
                int i = 0;
                while (parcel.dataPosition() < v) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; for
                    // example, a header of 0x00050001 gives id 1, so it is read as the string.
                    char c = (char) readInt;
                    if (c == 1) {
                        str = ParcelReader.readString(readInt, parcel);
                    } else if (c != 2) {
                        // Any id other than 1 or 2 goes to skipField with its header rather than
                        // ending the read.
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        i = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(v, parcel);
                // If a field never appears, str stays null and i stays 0.
                return new NamedCode(str, i);
            case 1:
                // readArrayList resolves the element classes through ParcelList's class loader.
                return new ParcelList(parcel.readArrayList(ParcelList.class.getClassLoader()));
            case 2:
                int v2 = ParcelReader.validateHeader(parcel);
                long j = 0;
                long j2 = 0;
                boolean z = false;
                String str2 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < v2) {
                    int readInt2 = parcel.readInt();
                    char c2 = (char) readInt2;
                    if (c2 == 1) {
                        j = ParcelReader.readLong(readInt2, parcel);
                    } else if (c2 == 2) {
                        j2 = ParcelReader.readLong(readInt2, parcel);
                    } else if (c2 == 3) {
                        z = ParcelReader.readBoolean(readInt2, parcel);
                    } else if (c2 == 7) {
                        bundle = ParcelReader.readBundle(readInt2, parcel);
                    } else if (c2 != '\b') {
                        ParcelReader.skipField(readInt2, parcel);
                    } else {
                        str2 = ParcelReader.readString(readInt2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(v2, parcel);
                // Ids map as 1 and 2 to the two longs, 3 to the boolean, 7 to the bundle and 8 to
                // the string, but the constructor takes the bundle before the string.
                return new TimedBundle(j, j2, z, bundle, str2);
            case 3:
                String readString = parcel.readString();
                // A flag of 0 means an Integer follows; any other flag yields null and no second
                // int is consumed. The condition is evaluated first, so the flag is always read
                // before the value.
                Integer valueOf = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                ArrayList arrayList = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                ArrayList arrayList2 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                ArrayList arrayList3 = parcel.readArrayList(PlaceDetails.class.getClassLoader());
                // The last list is read inside the argument list, and Java evaluates arguments
                // left to right, so it is still read after arrayList3 and the positional order
                // holds.
                return new PlaceDetails(readString, valueOf, arrayList, readString2, readString3, readString4, arrayList2, arrayList3, parcel.readArrayList(PlaceDetails.class.getClassLoader()));
            case 4:
                int v3 = ParcelReader.validateHeader(parcel);
                Intent intent = null;
                String str3 = null;
                int i2 = 0;
                while (parcel.dataPosition() < v3) {
                    int readInt3 = parcel.readInt();
                    char c3 = (char) readInt3;
                    if (c3 == 1) {
                        i2 = ParcelReader.readInt(readInt3, parcel);
                    } else if (c3 == 2) {
                        str3 = ParcelReader.readString(readInt3, parcel);
                    } else if (c3 != 3) {
                        ParcelReader.skipField(readInt3, parcel);
                    } else {
                        // readParcelable and readTypedList take the parcel first and the header
                        // second, the reverse of the scalar readers.
                        intent = (Intent) ParcelReader.readParcelable(parcel, readInt3, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(v3, parcel);
                // Constructor arguments follow ids 1, 2 and 3 in order.
                return new PendingAction(i2, str3, intent);
            case 5:
                // Arguments are evaluated left to right, so the first int on the wire becomes the
                // first argument.
                return new IntPair(parcel.readInt(), parcel.readInt());
            case 6:
                return new UuidHolder(parcel.readParcelable(UuidHolder.class.getClassLoader()));
            case 7:
                // Wire order is parcelable, double, int, then three optional values, each behind
                // its own flag; for example, flags 0, 1, 0 give an Integer, null and an Instant,
                // with no value read after the 1.
                return new Measurement(parcel.readParcelable(Measurement.class.getClassLoader()), parcel.readDouble(), parcel.readInt(), parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() == 0 ? (Instant) parcel.readSerializable() : null);
            case 8:
                String readString5 = parcel.readInt() == 0 ? parcel.readString() : null;
                // Wire order is an optional string, a parcelable, then another optional string.
                return new Attribution(readString5, parcel.readParcelable(Attribution.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null);
            case 9:
                String readString6 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString7 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString8 = parcel.readInt() == 0 ? parcel.readString() : null;
                // Three optional strings, each behind its own flag, precede the parcelable.
                return new ImageInfo(readString6, readString7, readString8, parcel.readParcelable(ImageInfo.class.getClassLoader()));
            case 10:
                return new StringPair(parcel.readString(), parcel.readString());
            case 11:
                String readString9 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString10 = parcel.readInt() == 0 ? parcel.readString() : null;
                ArrayList arrayList4 = parcel.readArrayList(Listing.class.getClassLoader());
                // Two optional strings are followed by two lists, both loaded with Listing's class
                // loader.
                return new Listing(readString9, readString10, arrayList4, parcel.readArrayList(Listing.class.getClassLoader()));
            case 12:
                // There is no presence flag here: the int is always read and boxed, so this
                // Integer is never null.
                Integer valueOf2 = parcel.readInt();
                return new ResultGroup(valueOf2, parcel.readArrayList(ResultGroup.class.getClassLoader()));
            case 13:
                int v4 = ParcelReader.validateHeader(parcel);
                int i3 = 0;
                String str4 = null;
                PendingIntent pendingIntent = null;
                Location2 location2 = null;
                while (parcel.dataPosition() < v4) {
                    int readInt4 = parcel.readInt();
                    char c4 = (char) readInt4;
                    if (c4 == 1) {
                        i3 = ParcelReader.readInt(readInt4, parcel);
                    } else if (c4 == 2) {
                        str4 = ParcelReader.readString(readInt4, parcel);
                    } else if (c4 == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt4, PendingIntent.CREATOR);
                    } else if (c4 != 4) {
                        ParcelReader.skipField(readInt4, parcel);
                    } else {
                        location2 = (Location2) ParcelReader.readParcelable(parcel, readInt4, Location2.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(v4, parcel);
                // Builds the platform Status from ids 1 to 4, with id 4 read through
                // Location2.CREATOR and passed as the fourth argument.
                return new Status(i3, str4, pendingIntent, location2);
            case 14:
                int v5 = ParcelReader.validateHeader(parcel);
                int i4 = 0;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                ArrayList arrayList5 = null;
                StatusDetails statusDetails = null;
                while (parcel.dataPosition() < v5) {
                    int readInt5 = parcel.readInt();
                    char c5 = (char) readInt5;
                    // Ids 2 and 5 have no branch and are skipped like any unknown id.
                    if (c5 == 1) {
                        i4 = ParcelReader.readInt(readInt5, parcel);
                    } else if (c5 == 3) {
                        str5 = ParcelReader.readString(readInt5, parcel);
                    } else if (c5 == 4) {
                        str6 = ParcelReader.readString(readInt5, parcel);
                    } else if (c5 == 6) {
                        str7 = ParcelReader.readString(readInt5, parcel);
                    } else if (c5 != 7) {
                        if (c5 != '\b') {
                            ParcelReader.skipField(readInt5, parcel);
                        } else {
                            // Id 8 is a typed list of DetailEntry items.
                            arrayList5 = ParcelReader.readTypedList(parcel, readInt5, DetailEntry.CREATOR);
                        }
                    } else {
                        // Id 7 holds a nested StatusDetails, the same type this case builds, read
                        // through its CREATOR.
                        statusDetails = (StatusDetails) ParcelReader.readParcelable(parcel, readInt5, StatusDetails.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(v5, parcel);
                return new StatusDetails(i4, str5, str6, str7, arrayList5, statusDetails);
            case 15:
                // Five parcelables are followed by two optional strings.
                return new RouteInfo2(parcel.readParcelable(RouteInfo2.class.getClassLoader()), parcel.readParcelable(RouteInfo2.class.getClassLoader()), parcel.readParcelable(RouteInfo2.class.getClassLoader()), parcel.readParcelable(RouteInfo2.class.getClassLoader()), parcel.readParcelable(RouteInfo2.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
            case 16:
                return new ListWrapper(parcel.readArrayList(ListWrapper.class.getClassLoader()));
            case 17:
                int v6 = ParcelReader.validateHeader(parcel);
                int i5 = 0;
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                PendingIntent pendingIntent2 = null;
                String str8 = null;
                while (parcel.dataPosition() < v6) {
                    int readInt6 = parcel.readInt();
                    char c6 = (char) readInt6;
                    if (c6 == 1) {
                        i5 = ParcelReader.readInt(readInt6, parcel);
                    } else if (c6 == 2) {
                        iBinder = ParcelReader.readBinder(readInt6, parcel);
                    } else if (c6 == 3) {
                        iBinder2 = ParcelReader.readBinder(readInt6, parcel);
                    } else if (c6 == 4) {
                        pendingIntent2 = (PendingIntent) ParcelReader.readParcelable(parcel, readInt6, PendingIntent.CREATOR);
                    } else if (c6 != 6) {
                        ParcelReader.skipField(readInt6, parcel);
                    } else {
                        str8 = ParcelReader.readString(readInt6, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(v6, parcel);
                return new ServiceBinder(i5, iBinder, iBinder2, pendingIntent2, str8);
            case 18:
                int v7 = ParcelReader.validateHeader(parcel);
                int i6 = 0;
                while (parcel.dataPosition() < v7) {
                    int readInt7 = parcel.readInt();
                    // Only id 2 is kept. Every other id, including 1, is skipped, so a parcel
                    // without id 2 yields 0.
                    if (((char) readInt7) != 2) {
                        ParcelReader.skipField(readInt7, parcel);
                    } else {
                        i6 = ParcelReader.readInt(readInt7, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(v7, parcel);
                return new IntegerParcel(i6);
            case 19:
                // The Instant is read with no presence flag, unlike the optional values in other
                // cases.
                return new TimedLocation(parcel.readParcelable(TimedLocation.class.getClassLoader()), parcel.readParcelable(TimedLocation.class.getClassLoader()), (Instant) parcel.readSerializable());
            case 20:
                int v8 = ParcelReader.validateHeader(parcel);
                // Long.MAX_VALUE is the value passed on when id 14 is absent.
                long j3 = Long.MAX_VALUE;
                LocationRequest locationRequest = null;
                ArrayList arrayList6 = null;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                boolean z5 = false;
                while (parcel.dataPosition() < v8) {
                    int readInt8 = parcel.readInt();
                    // The char labels below are ids: '\b' is 8, '\t' is 9, '\f' is 12 and '\r' is
                    // 13.
                    switch ((char) readInt8) {
                        case 1:
                            locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, readInt8, LocationRequest.CREATOR);
                            break;
                        case 5:
                            arrayList6 = ParcelReader.readTypedList(parcel, readInt8, ClientEntry.CREATOR);
                            break;
                        case '\b':
                            z2 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case '\t':
                            z3 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case 14:
                            j3 = ParcelReader.readLong(readInt8, parcel);
                            break;
                        case 11:
                            z4 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case '\f':
                            z5 = ParcelReader.readBoolean(readInt8, parcel);
                            break;
                        case '\r':
                            // Id 13 is read so the position moves past it, but the string is not
                            // stored.
                            ParcelReader.readString(readInt8, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt8, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(v8, parcel);
                // The booleans are passed in id order 8, 9, 11, 12, with the id 14 long last.
                return new LocationSettings(locationRequest, arrayList6, z2, z3, z4, z5, j3);
            case 21:
                String readString11 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString12 = parcel.readInt() == 0 ? parcel.readString() : null;
                return new PlaceLink(readString11, readString12, parcel.readParcelable(PlaceLink.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
            case 22:
                int v9 = ParcelReader.validateHeader(parcel);
                IBinder iBinder3 = null;
                IBinder iBinder4 = null;
                IBinder iBinder5 = null;
                PendingIntent pendingIntent3 = null;
                LocationSettings locationSettings = null;
                String str9 = null;
                // i7 starts at 1, the value kept when id 1 is absent.
                int i7 = 1;
                while (parcel.dataPosition() < v9) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case 1:
                            i7 = ParcelReader.readInt(readInt9, parcel);
                            break;
                        case 2:
                            locationSettings = (LocationSettings) ParcelReader.readParcelable(parcel, readInt9, LocationSettings.CREATOR);
                            break;
                        case 3:
                            iBinder3 = ParcelReader.readBinder(readInt9, parcel);
                            break;
                        case 4:
                            pendingIntent3 = (PendingIntent) ParcelReader.readParcelable(parcel, readInt9, PendingIntent.CREATOR);
                            break;
                        case 5:
                            iBinder4 = ParcelReader.readBinder(readInt9, parcel);
                            break;
                        case 6:
                            iBinder5 = ParcelReader.readBinder(readInt9, parcel);
                            break;
                        case '\b':
                            str9 = ParcelReader.readString(readInt9, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt9, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(v9, parcel);
                // Constructor order is ids 1, 2, 3, 5, 4, 6 and 8, so the id 5 binder comes before
                // the id 4 PendingIntent.
                return new ActionRequest(i7, locationSettings, iBinder3, iBinder4, pendingIntent3, iBinder5, str9);
            case 23:
                return new PhotoUris(parcel.readParcelable(PhotoUris.class.getClassLoader()), parcel.readParcelable(PhotoUris.class.getClassLoader()), parcel.readParcelable(PhotoUris.class.getClassLoader()), parcel.readParcelable(PhotoUris.class.getClassLoader()), parcel.readParcelable(PhotoUris.class.getClassLoader()));
            case 24:
                String readString13 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString14 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString15 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString16 = parcel.readInt() == 0 ? parcel.readString() : null;
                ArrayList arrayList7 = parcel.readArrayList(SpatialLandmark.class.getClassLoader());
                int i8 = 0;
                // A flag of 0 means a name string follows; with any other flag, i8 stays 0.
                if (parcel.readInt() == 0) {
                    String readString17 = parcel.readString();
                    if (readString17 != null) {
                        // Names map to codes 1 to 7 in the order listed; for example, "BESIDE"
                        // gives 3.
                        if (readString17.equals("NEAR")) {
                            i8 = 1;
                        } else if (readString17.equals("WITHIN")) {
                            i8 = 2;
                        } else if (readString17.equals("BESIDE")) {
                            i8 = 3;
                        } else if (readString17.equals("ACROSS_THE_ROAD")) {
                            i8 = 4;
                        } else if (readString17.equals("DOWN_THE_ROAD")) {
                            i8 = 5;
                        } else if (readString17.equals("AROUND_THE_CORNER")) {
                            i8 = 6;
                        } else if (readString17.equals("BEHIND")) {
                            i8 = 7;
                        } else {
                            // An unrecognised name is passed to RealmLog2.reportError without
                            // setting i8.
                            RealmLog2.reportError("No enum constant com.google.android.libraries.places.api.model.Landmark.SpatialRelationship.".concat(String.valueOf(readString17)));
                        }
                    } else {
                        // A null name read after a 0 flag goes to Logger2.reportNull.
                        Logger2.reportNull("Name is null");
                    }
                }
                // Two optional Doubles follow the relationship code, each behind its own flag.
                return new SpatialLandmark(readString13, readString14, readString15, readString16, arrayList7, i8, parcel.readInt() == 0 ? Double.valueOf(parcel.readDouble()) : null, parcel.readInt() == 0 ? Double.valueOf(parcel.readDouble()) : null);
            case 25:
                // Fixed order: a serialized Duration, then an int.
                return new RouteLeg((Duration) parcel.readSerializable(), parcel.readInt());
            case 26:
                // Three ints are read in argument order.
                return new TimeRange3(parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 27:
                return new IntRange3(parcel.readInt(), parcel.readInt());
            case 28:
                // Fixed order: string, long, then int.
                return new Timestamp(parcel.readString(), parcel.readLong(), parcel.readInt());
            default:
                // Every ordinal outside 0 to 28, including any negative byte, lands here.
                return new Bookmark(parcel.readParcelable(Bookmark.class.getClassLoader()), parcel.readParcelable(Bookmark.class.getClassLoader()), parcel.readParcelable(Bookmark.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each ordinal must name the same type as in createFromParcel; for example, ordinal 13
        // gives Status[] to match the Status built there, and any unlisted ordinal gives
        // Bookmark[].
        switch (ordinal) {
            case 0:
                return new NamedCode[size];
            case 1:
                return new ParcelList[size];
            case 2:
                return new TimedBundle[size];
            case 3:
                return new PlaceDetails[size];
            case 4:
                return new PendingAction[size];
            case 5:
                return new IntPair[size];
            case 6:
                return new UuidHolder[size];
            case 7:
                return new Measurement[size];
            case 8:
                return new Attribution[size];
            case 9:
                return new ImageInfo[size];
            case 10:
                return new StringPair[size];
            case 11:
                return new Listing[size];
            case 12:
                return new ResultGroup[size];
            case 13:
                return new Status[size];
            case 14:
                return new StatusDetails[size];
            case 15:
                return new RouteInfo2[size];
            case 16:
                return new ListWrapper[size];
            case 17:
                return new ServiceBinder[size];
            case 18:
                return new IntegerParcel[size];
            case 19:
                return new TimedLocation[size];
            case 20:
                return new LocationSettings[size];
            case 21:
                return new PlaceLink[size];
            case 22:
                return new ActionRequest[size];
            case 23:
                return new PhotoUris[size];
            case 24:
                return new SpatialLandmark[size];
            case 25:
                return new RouteLeg[size];
            case 26:
                return new TimeRange3[size];
            case 27:
                return new IntRange3[size];
            case 28:
                return new Timestamp[size];
            default:
                return new Bookmark[size];
        }
    }
}
