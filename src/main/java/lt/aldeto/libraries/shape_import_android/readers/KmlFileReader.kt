/*
 * Parses KML text with SAX and flattens each placemark's shapes into one list.
 */
package lt.aldeto.libraries.shape_import_android.readers

import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import lt.aldeto.libraries.shape_import_android.kml.SaxHandler
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * Reads a KML file with [SaxHandler]; each coordinate list of each placemark becomes a shape.
 */
class KmlFileReader : AbsFileReader() {

    @Throws(IOException::class)
    override fun read(text: String) {
        val handler = SaxHandler()
        try {
            val factory = SAXParserFactory.newInstance()
            // With namespaces on, the handler receives local names and namespace URIs for
            // elements.
            factory.isNamespaceAware = true
            val reader = factory.newSAXParser().xmlReader
            reader.contentHandler = handler
            reader.parse(InputSource(StringReader(text)))
        } catch (e: SAXException) {
            // Parse errors are rethrown as the one checked IOException that read declares.
            throw IOException(e)
        }
        // Reached only after a full parse, so a failed read leaves the previous models in place.
        measurementModels = handler.parsedData.placemarks.flatMap { it.getShapeModelList() }
    }
}
