/*
 * Provides a base attribute collector that inherits the StAX2 XMLValidator type without doing any
 * validation. Every validator method here throws UnsupportedOperationException, so a subclass
 * works as a validator only for the methods it overrides itself.
 */
package com.ctc.wstx.sw;

import org.codehaus.stax2.validation.XMLValidationSchema;
import org.codehaus.stax2.validation.XMLValidator;

import javax.xml.stream.XMLStreamException;

/**
 * Package-private and abstract, so only subclasses in this package can be created, and each one
 * decides which validator calls it supports.
 */
abstract class AbstractAttributeCollector
    extends XMLValidator
{
    // // // Life-cycle

    public AbstractAttributeCollector() { }

    // // // XMLValidator impl

    @Override
    public String getAttributeType(int index) {
        // Only applicable when validating...
        throw new UnsupportedOperationException();
    }

    /**
     * The ID and notation index queries behave like getAttributeType above and throw on every
     * call.
     */
    @Override
    public int getIdAttrIndex() {
        // Only applicable when validating...
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNotationAttrIndex() {
        // Only applicable when validating...
        throw new UnsupportedOperationException();
    }

    @Override
    public XMLValidationSchema getSchema() {
        // Only applicable when validating...
        throw new UnsupportedOperationException();
    }

    /**
     * The validateElement calls below throw in the same way, so a caller should not invoke them
     * unless a subclass overrides them.
     */
    @Override
    public int validateElementAndAttributes() throws XMLStreamException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int validateElementEnd(String localName, String nsURI, String prefix)
        throws XMLStreamException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void validateElementStart(String localName, String nsURI, String prefix)
        throws XMLStreamException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void validateText(String text, boolean lastTextSegment)
        throws XMLStreamException
    {
        // Only applicable when validating...
        throw new UnsupportedOperationException();
    }

    /**
     * Even the end-of-validation notice throws, so it cannot serve as a harmless closing call.
     */
    @Override
    public void validationCompleted(boolean eod)
        throws XMLStreamException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * This char-array overload of validateText throws just like the String version above.
     */
    @Override
    public void validateText(char[] cbuf, int start, int len,
            boolean lastTextSegment)
        throws XMLStreamException
    {
        throw new UnsupportedOperationException();
    }
}
