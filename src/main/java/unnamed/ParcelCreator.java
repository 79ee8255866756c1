/*
 * Turns a Parcel back into one of many Parcelable classes, chosen by a type code fixed at
 * construction. The same code also chooses the element type that newArray uses. Code 0 and code 1
 * read field-tagged objects: each field header gives an id, unknown ids are skipped, and the end
 * of the object is checked. Every other code reads values in a fixed order, which must match the
 * order in which they were written.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Shared instance for type code 1, which reads ParcelableResult objects.
     */
    public static final ParcelCreator TYPE1_CREATOR = new ParcelCreator((byte) 1);

    /**
     * Selects the branch in both createFromParcel and newArray, so one type code always pairs an
     * object class with the matching array class.
     */
    public final byte type;

        public ParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = null;
                ArrayList arrayList3 = null;
                float f = 0.0f;
                float f2 = 0.0f;
                int i = 0;
                int i2 = 0;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                int i3 = 0;
                // Returns the end position of the object, and the loop reads fields until it
                // reaches that position.
                int w = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < w) {
                    int readInt = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id. For
                    // example, a header of 0x00080004 gives id 4, so a float is read into f.
                    switch ((char) readInt) {
                        case 2:
                            arrayList2 = ParcelReader.createTypedList(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 3:
                            // Field 3 is read into a list that already exists, so an absent field
                            // leaves an empty list rather than null.
                            ClassLoader classLoader = ParcelCreator.class.getClassLoader();
                            int t = ParcelReader.readSize(readInt, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (t != 0) {
                                parcel.readList(arrayList, classLoader);
                                // After readList, the position is set to the field start plus its
                                // declared size. The next header is then found even if readList
                                // used a different number of bytes. A size of 0 reads nothing.
                                parcel.setDataPosition(t + dataPosition);
                            }
                            break;
                        case 4:
                            f = ParcelReader.readFloat(readInt, parcel);
                            break;
                        case 5:
                            i = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 6:
                            i2 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 7:
                            f2 = ParcelReader.readFloat(readInt, parcel);
                            break;
                        case 8:
                            z = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 9:
                            z2 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 10:
                            z3 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 11:
                            i3 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 12:
                            arrayList3 = ParcelReader.createTypedList(parcel, readInt, StylePattern.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            // Unknown ids are skipped by their size, so data written with newer
                            // fields can still be read.
                            continue;
                    }
                }
                // The loop may stop past the end if a size was too large, and this call checks the
                // final position against w.
                ParcelReader.ensureAtEnd(w, parcel);
                // Fields that are absent keep their defaults: null for ids 2 and 12, an empty list
                // for id 3, and zero or false for the rest. Arguments follow id order 2 through
                // 12, except that id 3's list comes second.
                return new PolygonOptionsParcel(arrayList2, arrayList, f, i, i2, f2, z, z2, z3, i3, arrayList3);
            case 1:
                int dataPosition2 = parcel.dataPosition();
                // If the leading int is not the expected marker, the shared EMPTY result is
                // returned instead of a parsed object.
                if (parcel.readInt() != -204102970) {
                    parcel.setDataPosition(dataPosition2 - 4);
                    return ParcelableResult.EMPTY;
                }
                ParcelableItem2 parcelableItem = null;
                boolean z4 = false;
                int w2 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < w2) {
                    int readInt2 = parcel.readInt();
                    char c2 = (char) readInt2;
                    // Id 1 holds the nested item and id 2 holds the boolean. If either is absent,
                    // the item stays null and the flag stays false.
                    if (c2 == 1) {
                        parcelableItem = (ParcelableItem2) ParcelReader.createParcelable(parcel, readInt2, ParcelableItem2.CREATOR);
                    } else if (c2 != 2) {
                        ParcelReader.skipUnknownField(readInt2, parcel);
                    } else {
                        z4 = ParcelReader.readBoolean(readInt2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(w2, parcel);
                return new ParcelableResult(parcelableItem, z4);
            case 2:
                return new ParcelableTypeTwo(parcel);
            case 3:
                // Calling getClass throws NullPointerException on a null parcel before any read.
                parcel.getClass();
                int readInt3 = parcel.readInt();
                // The code is read first because it comes first in the stream, even though it is
                // the second constructor argument. A presence int of 0 gives a null Intent; any
                // other value means an Intent follows.
                return new IntentWithCode(parcel.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(parcel) : null, readInt3);
            case 4:
                parcel.getClass();
                ParcelableCounter parcelableCounter = new ParcelableCounter();
                parcelableCounter.count = parcel.readInt();
                return parcelableCounter;
            case 5:
                ParcelableFlag parcelableFlag = new ParcelableFlag(parcel);
                // This byte comes after whatever the constructor read, and any nonzero value means
                // enabled.
                parcelableFlag.enabled = parcel.readByte() != 0;
                return parcelableFlag;
            case 6:
                return new ParcelableTypeSix(parcel);
            case 7:
                return new ParcelableTypeSeven(parcel);
            case 8:
                parcel.getClass();
                return new ParcelableTypeEight(parcel);
            case 9:
                return new androidx.fragment.app.b(parcel);
            case 10:
                return new StringAndTypedListParcel(parcel);
            case 11:
                // The stream order is start, end, openAt and then the LongValue. The constructor
                // takes the LongValue before openAt, so the locals keep the read order correct.
                CalendarMonth start = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth end = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth openAt = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                LongValue longValue = (LongValue) parcel.readParcelable(LongValue.class.getClassLoader());
                int readIntCalendar = parcel.readInt();
                return new CalendarConstraints(start, end, longValue, openAt, readIntCalendar);
            case 12:
                parcel.getClass();
                MediaFileInfo mediaFileInfo = new MediaFileInfo();
                mediaFileInfo.mediaIndex = parcel.readInt();
                ClassLoader classLoader2 = Uri.class.getClassLoader();
                Parcelable parcelable;
                // From API 34 a helper reads the Uri. Older versions read any Parcelable and
                // reject one that is not a Uri with BadParcelableException. A null value is
                // accepted on both paths.
                if (Build.VERSION.SDK_INT >= 34) {
                    parcelable = CompatUtil.readUriParcelable(parcel, classLoader2);
                } else {
                    parcelable = parcel.readParcelable(classLoader2);
                    if (parcelable != null && !Uri.class.isInstance(parcelable)) {
                        String message = "Parcelable " + String.valueOf(parcelable.getClass())
                                + " is not a subclass of required class " + Uri.class.getName()
                                + " provided in the parameter";
                        throw new BadParcelableException(message);
                    }
                }
                mediaFileInfo.contentUri = (Uri) parcelable;
                String readString = parcel.readString();
                // A null string gives no local file. Otherwise the string is used as the path.
                mediaFileInfo.localFile = readString != null ? new File(readString) : null;
                return mediaFileInfo;
            case 13:
                parcel.getClass();
                // Java evaluates arguments from left to right, so the first int read becomes the
                // first constructor argument.
                return new ParcelableIntPair(parcel.readInt(), parcel.readInt());
            case 14:
                return new ParcelableTypeFourteen(parcel);
            case 15:
                return new LongValue(parcel.readLong());
            case 16:
                return new ParcelableInt(parcel.readInt());
            case 17:
                parcel.getClass();
                ParcelableStrings parcelableStrings = new ParcelableStrings();
                parcelableStrings.text1 = parcel.readString();
                parcelableStrings.text2 = parcel.readString();
                parcelableStrings.text3 = parcel.readString();
                parcelableStrings.number1 = parcel.readLong();
                parcelableStrings.number2 = parcel.readLong();
                // The order is three strings followed by two longs, and it must match the writer
                // exactly.
                return parcelableStrings;
            case 18:
                return new ParcelableTypeEighteen(parcel);
            case 19:
                parcel.getClass();
                DistanceItemType distanceItemType = (DistanceItemType) parcel.readParcelable(FieldWithGroupPolyline.class.getClassLoader());
                int readInt5 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt5);
                // The item count is read first. A count of 0 gives an empty list, and a negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                for (int i4 = 0; i4 != readInt5; i4++) {
                    arrayList4.add(parcel.readParcelable(FieldWithGroupPolyline.class.getClassLoader()));
                }
                return new FieldWithGroupPolyline(distanceItemType, arrayList4);
            case 20:
                parcel.getClass();
                // Three ints and four strings are read in argument order. The last three arguments
                // are fixed at null, null and false and are not read from the parcel.
                return new ParcelableTypeTwenty(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 21:
                parcel.getClass();
                AreaMeasureSource areaMeasureSource = (AreaMeasureSource) parcel.readParcelable(FieldPolygon.class.getClassLoader());
                int readInt6 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt6);
                // Uses the same count-prefixed layout as code 19: a source object, a count, and
                // then that many parcelables.
                for (int i5 = 0; i5 != readInt6; i5++) {
                    arrayList5.add(parcel.readParcelable(FieldPolygon.class.getClassLoader()));
                }
                return new FieldPolygon(areaMeasureSource, arrayList5);
            case 22:
                ParcelableStringInt parcelableStringInt = new ParcelableStringInt();
                parcelableStringInt.name = parcel.readString();
                parcelableStringInt.count = parcel.readInt();
                return parcelableStringInt;
            case 23:
                BackStackState backStackState = new BackStackState();
                backStackState.lastTag = null;
                backStackState.savedNames = new ArrayList();
                backStackState.savedRecords = new ArrayList();
                // The reads follow the written order: two name lists, the record array, an index,
                // a tag, a name list and then two typed lists.
                backStackState.addedFragmentNames = parcel.createStringArrayList();
                backStackState.removedFragmentNames = parcel.createStringArrayList();
                backStackState.backStackRecords = (androidx.fragment.app.b[]) parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                backStackState.primaryNavIndex = parcel.readInt();
                backStackState.lastTag = parcel.readString();
                backStackState.savedNames = parcel.createStringArrayList();
                backStackState.savedRecords = parcel.createTypedArrayList(StringAndTypedListParcel.CREATOR);
                backStackState.pendingRecords = parcel.createTypedArrayList(ParcelableStringInt.CREATOR);
                return backStackState;
            case 24:
                return new androidx.fragment.app.a0(parcel);
            case 25:
                parcel.getClass();
                return new ParcelableTypeTwentyFive(parcel);
            case 26:
                parcel.getClass();
                return new ParcelableTypeTwentySix(parcel);
            case 27:
                parcel.getClass();
                // Arguments are read from left to right: two strings, three doubles, a string, a
                // float, a string, a float, and an int where any nonzero value means true.
                return new ParcelableMarker(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readInt() != 0);
            case 28:
                return new ParcelableMutableLongState(parcel.readLong());
            default:
                // Every type code above 28 falls through to ParcelableDefault, matching newArray.
                parcel.getClass();
                return new ParcelableDefault(parcel);
        }
    }

    /**
     * Returns an array whose element class matches the object that createFromParcel builds for the
     * same type code.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new PolygonOptionsParcel[i];
            case 1:
                return new ParcelableResult[i];
            case 2:
                return new ParcelableTypeTwo[i];
            case 3:
                return new IntentWithCode[i];
            case 4:
                return new ParcelableCounter[i];
            case 5:
                return new ParcelableFlag[i];
            case 6:
                return new ParcelableTypeSix[i];
            case 7:
                return new ParcelableTypeSeven[i];
            case 8:
                return new ParcelableTypeEight[i];
            case 9:
                return new androidx.fragment.app.b[i];
            case 10:
                return new StringAndTypedListParcel[i];
            case 11:
                return new CalendarConstraints[i];
            case 12:
                return new MediaFileInfo[i];
            case 13:
                return new ParcelableIntPair[i];
            case 14:
                return new ParcelableTypeFourteen[i];
            case 15:
                return new LongValue[i];
            case 16:
                return new ParcelableInt[i];
            case 17:
                return new ParcelableStrings[i];
            case 18:
                return new ParcelableTypeEighteen[i];
            case 19:
                return new FieldWithGroupPolyline[i];
            case 20:
                return new ParcelableTypeTwenty[i];
            case 21:
                return new FieldPolygon[i];
            case 22:
                return new ParcelableStringInt[i];
            case 23:
                return new BackStackState[i];
            case 24:
                return new androidx.fragment.app.a0[i];
            case 25:
                return new ParcelableTypeTwentyFive[i];
            case 26:
                return new ParcelableTypeTwentySix[i];
            case 27:
                return new ParcelableMarker[i];
            case 28:
                return new ParcelableMutableLongState[i];
            default:
                return new ParcelableDefault[i];
        }
    }
}
