/*
 * Turns KML parsed by SAX into a DataSet of Placemarks. startElement raises a flag for each known
 * tag and, for LineString, LinearRing and Point, sets the shape type. characters collects text
 * into the current Placemark or into a buffer. endElement lowers the flags, turns buffered
 * coordinate text into points, and files each finished Placemark either as the route or as a
 * normal entry. The flags, buffer, type and DataSet are shared across these callbacks, and
 * getParsedData returns the result once the parser has finished.
 */
package lt.aldeto.libraries.shape_import_android.kml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.shape_import_android.ShapeImport;
import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface;
import lt.aldeto.libraries.shape_import_android.models.ShapeLatLng;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxHandler extends DefaultHandler {
	/* ------------------------------------------------------------------------------------------------------------- */
	/* -------------------------------------------------- Variables -------------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */
	private boolean
			isInKmlTag           = false,    // Kml file tag
			isInplacemarkTag      = false,
			isInNameTag           = false,    // Name inside placemark
			isInDescriptionTag    = false,    // Description
			isInGeometryCollectionTag = false,
			isInLineStringTag     = false,    // Start LineString
			isInPointTag          = false,    // Start of Point
			isInCoordinatesTag    = false,    // Start of coordinates inside Polygon or LineString or Point
			isInLinearRingTag     = false,    // Start of Polygon
			isInValue             = false,   // Start of Value
			isInUniqueId          = false;    // Start of "uniqueId" Data

	/**
	 * Set when a LineString, LinearRing or Point starts and cleared when it ends; it is copied
	 * onto the Placemark as coordinate text arrives, so coordinates outside those elements give a
	 * null type.
	 */
	private ShapeImport.Shape mType;
	/**
	 * A new buffer is made at each name, description and coordinates start; SAX may deliver an
	 * element's text in several chunks, so chunks are appended here.
	 */
	private StringBuffer   mBuffer;
	private DataSet mDataSet = new DataSet();

	/* ------------------------------------------------------------------------------------------------------------- */
	/* -------------------------------------------- Normal methods --------------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */
	private List<LatLngInterface> parseCoordinates( String sCoordinates ) {
		List<LatLngInterface> points = new ArrayList<>();
		// The caller trims the text first, so the split gives no empty leading token; "25.1,54.6,0
		// 25.2,54.7,0" yields two tuples.
		String[] cords = sCoordinates.split( "\\s+" );
		ArrayList<String> cordList = new ArrayList<>( Arrays.asList( cords ) );

		// Each coordinate is "longitude,latitude[,altitude]"
		for( int i = 0; i < cordList.size(); i++ ) {
			// KML lists longitude first, so index 1 is passed as the first argument and index 0 as
			// the second: "25.1,54.6,0" gives 54.6 then 25.1; any third value is ignored.
			points.add( new ShapeLatLng(
					Double.parseDouble( cordList.get( i ).split( "," )[ 1 ].trim() ),
					Double.parseDouble( cordList.get( i ).split( "," )[ 0 ].trim() )
			) );
		}

		return points;
	}

	public void characters( char[] ch, int start, int length ) {
		if( isInNameTag ) {
			if( mDataSet.getCurrentPlacemark() == null ) {
				mDataSet.setCurrentPlacemark( new Placemark() );
			}
			mBuffer.append( ch, start, length );
			// The title is rebuilt from the whole buffer on every chunk, so it ends up with the
			// full text; unlike the description it is not trimmed.
			mDataSet.getCurrentPlacemark().setTitle( mBuffer.toString() );
		} else if( isInDescriptionTag ) {
			if( mDataSet.getCurrentPlacemark() == null ) {
				mDataSet.setCurrentPlacemark( new Placemark() );
			}
			mBuffer.append( ch, start, length );
			mDataSet.getCurrentPlacemark().setDescription( mBuffer.toString().trim() );
		}
		// If UniqueId tag and Value - add the UniqueId to the Placemark
		else if( isInUniqueId && isInValue ) {
			if( mDataSet.getCurrentPlacemark() == null ) {
				mDataSet.setCurrentPlacemark( new Placemark() );
			}
			// The value is not buffered: each chunk replaces the unique ID with only its own
			// trimmed text.
			mDataSet.getCurrentPlacemark().setUniqueId( new String( ch, start, length ).trim() );
		} else if( isInCoordinatesTag ) {
			if( mDataSet.getCurrentPlacemark() == null ) {
				Placemark newPlacemark = new Placemark();
				newPlacemark.setType( mType );
				mDataSet.setCurrentPlacemark( newPlacemark );
			} else {
				// The type is written again on every chunk, so the Placemark keeps the geometry
				// type of the coordinates read most recently.
				mDataSet.getCurrentPlacemark().setType( mType );
			}
			mBuffer.append( ch, start, length );
		}
	}

	public void endElement( String namespaceURI, String localName, String qName ) throws SAXException {
		if( localName.equalsIgnoreCase( "kml" ) ) {
			isInKmlTag = false;
		} else if( localName.equalsIgnoreCase( "Placemark" ) ) {
			isInplacemarkTag = false;

			// Place data depending on title...
			if( "Route".equals( mDataSet.getCurrentPlacemark().getTitle() ) ) {
				mDataSet.setRoutePlacemark( mDataSet.getCurrentPlacemark() );
			} else {
				mDataSet.addCurrentPlacemark();
			}
			// After this reset, text found outside a Placemark makes a fresh Placemark in
			// characters instead of changing the one just filed.
			mDataSet.setCurrentPlacemark( null );
		} else if( localName.equalsIgnoreCase( "name" ) ) {
			isInNameTag = false;
		} else if( localName.equalsIgnoreCase( "description" ) ) {
			isInDescriptionTag = false;
		} else if( localName.equalsIgnoreCase( "GeometryCollection" ) ) {
			isInGeometryCollectionTag = false;
		} else if( localName.equalsIgnoreCase( "LineString" ) ) {
			isInLineStringTag = false;
			mType = null;
		} else if( localName.equalsIgnoreCase( "LinearRing" ) ) {
			isInLinearRingTag = false;
			mType = null;
		} else if( localName.equalsIgnoreCase( "Point" ) ) {
			isInPointTag = false;
			mType = null;
		} else if( localName.equalsIgnoreCase( "Data" ) ) {
			// Ending any Data element clears the flag, whatever its attribute was.
			isInUniqueId = false;
		} else if( localName.equalsIgnoreCase( "value" ) ) {
			isInValue = false;
		} else if( localName.equalsIgnoreCase( "coordinates" ) ) {
			isInCoordinatesTag = false;
			if( mBuffer != null && !mBuffer.toString().isEmpty() ) {
				// Text is parsed only once the element has closed, because the coordinates may
				// arrive split across several characters calls.
				List<LatLngInterface> coords = parseCoordinates( mBuffer.toString().trim() );
				if( !coords.isEmpty() ) {
					// Each coordinates element adds its own list, so a Placemark with several
					// geometries gets several lists.
					mDataSet.getCurrentPlacemark().addCoordinates( coords );
				}
			}
		}
	}

	public DataSet getParsedData() {
		return mDataSet;
	}

	public void startDocument() throws SAXException {
		// A new DataSet at each document start keeps results from an earlier parse out of this
		// one.
		mDataSet = new DataSet();
	}

	public void startElement( String namespaceURI, String localName, String qName, Attributes atts )
			throws SAXException {
		if( localName.equalsIgnoreCase( "kml" ) ) {
			isInKmlTag = true;
		} else if( localName.equalsIgnoreCase( "Placemark" ) ) {
			isInplacemarkTag = true;
			mDataSet.setCurrentPlacemark( new Placemark() );
		} else if( localName.equalsIgnoreCase( "name" ) ) {
			mBuffer = new StringBuffer();
			isInNameTag = true;
		} else if( localName.equalsIgnoreCase( "description" ) ) {
			mBuffer = new StringBuffer();
			isInDescriptionTag = true;
		} else if( localName.equalsIgnoreCase( "GeometryCollection" ) ) {
			isInGeometryCollectionTag = true;
		} else if( localName.equalsIgnoreCase( "LineString" ) ) {
			isInLineStringTag = true;
			mType = ShapeImport.Shape.LINE;
		} else if( localName.equalsIgnoreCase( "LinearRing" ) ) {
			isInLinearRingTag = true;
			mType = ShapeImport.Shape.POLYGON;
		} else if( localName.equalsIgnoreCase( "Point" ) ) {
			isInPointTag = true;
			mType = ShapeImport.Shape.POINT;
		} else if( localName.equalsIgnoreCase( "Data" ) ) {
			// If this is the "uniqueId" part...
			if( atts.getValue( 0 ).equals( "uniqueId" ) ) {
				isInUniqueId = true;
			}
		} else if( localName.equalsIgnoreCase( "value" ) ) {
			isInValue = true;
		} else if( localName.equalsIgnoreCase( "coordinates" ) ) {
			mBuffer = new StringBuffer();
			isInCoordinatesTag = true;
		}
	}

	public void endDocument() throws SAXException {
	}
}
