/*
 * Adds to the standard StAX stream reader contract, through the XMLStreamReader2 extension, a few
 * accessors that are not part of StAX: the reader's internal components, a namespace-awareness
 * flag and a start-element callback hook. Most members only redeclare inherited StAX methods with
 * @Override and add no new contract. Code holding this type can therefore make ordinary
 * pull-parsing calls and reach the parser's internal state through one reference.
 */
package com.ctc.wstx.sr;

import com.ctc.wstx.ent.EntityDecl;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.XMLStreamReader2;

/**
 * Stream reader interface that extends {@link XMLStreamReader2} with
 * access to the reader's internal components, such as the attribute
 * collector, the input element stack and the current entity declaration.
 */
public interface StreamReaderImpl
    extends XMLStreamReader2
{
    @Override
    void close() throws XMLStreamException;

    /**
     * Not part of StAX. The index-based attribute getters below follow the usual StAX range of 0
     * to getAttributeCount() - 1 for the current start element.
     */
    AttributeCollector getAttributeCollector();
    
    @Override
    int getAttributeCount();

    @Override
    String getAttributeLocalName(int index);
    
    @Override
    QName getAttributeName(int index);
    
    @Override
    String getAttributeNamespace(int index);
    
    @Override
    String getAttributePrefix(int index);
    
    @Override
    String getAttributeType(int index);
    
    @Override
    String getAttributeValue(int index);
    
    @Override
    String getAttributeValue(String nsURI, String localName);

    @Override
    String getCharacterEncodingScheme();

    /**
     * Declared here rather than inherited, so only readers of this type expose the entity
     * declaration.
     */
    EntityDecl getCurrentEntityDecl();
    
    @Override
    String getElementText() throws XMLStreamException;

    @Override
    String getEncoding();

    @Override
    int getEventType();

    /**
     * Another internal component, the element stack, is reachable here alongside the attribute
     * collector above.
     */
    InputElementStack getInputElementStack();

    @Override
    String getLocalName();

    @Override
    Location getLocation();

    @Override
    QName getName();
    
    @Override
    NamespaceContext getNamespaceContext();

    @Override
    int getNamespaceCount();

    @Override
    String getNamespacePrefix(int index);

    @Override
    String getNamespaceURI();

    @Override
    String getNamespaceURI(int index);

    @Override
    String getNamespaceURI(String prefix);

    @Override
    String getPIData();

    @Override
    String getPITarget();

    @Override
    String getPrefix();

    @Override
    Object getProperty(String name) throws IllegalArgumentException;
    
    @Override
    String getText();

    /**
     * Under the StAX contract this copies at most len characters, starting at sourceStart in the
     * current text, into target at targetStart, and returns how many were copied.
     */
    @Override
    int getTextCharacters(int sourceStart, char[] target, int targetStart, int len) throws XMLStreamException;

    @Override
    char[] getTextCharacters();

    @Override
    int getTextLength();

    @Override
    int getTextStart();

    @Override
    String getVersion();

    @Override
    boolean hasName();

    @Override
    boolean hasNext() throws XMLStreamException;

    @Override
    boolean hasText();

    @Override
    boolean isAttributeSpecified(int index);

    @Override
    boolean isCharacters();

    @Override
    boolean isEndElement();

    boolean isNamespaceAware();

    /**
     * Gives the standalone value from the XML declaration, while standaloneSet below tells whether
     * the declaration set it at all.
     */
    @Override
    boolean isStandalone();

    @Override
    boolean isStartElement();

    @Override
    boolean isWhiteSpace();

    @Override
    int next() throws XMLStreamException;

    /**
     * Per StAX, this skips whitespace, comments and processing instructions until a start or end
     * tag is reached, and throws if other content is found first.
     */
    @Override
    int nextTag() throws XMLStreamException;

    /**
     * Per StAX, this throws when the current event does not match the given type, namespace or
     * local name; a null name argument is not checked.
     */
    @Override
    void require(int type, String nsURI, String localName)
        throws XMLStreamException;

    @Override
    boolean standaloneSet();

    /**
     * Method called when a start element event (start tag) has been
     * encountered.
     *
     * @param callback Application-defined callback
     *
     * @param loc Location of the element start tag
     * 
     * @return Value to return to the caller
     */
    Object withStartElement(ElemCallback callback, Location loc);
}
