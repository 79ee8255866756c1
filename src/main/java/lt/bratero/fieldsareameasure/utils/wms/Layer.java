package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds one Layer element of a WMS capabilities document. Because the layer field below holds
 * nested Layer elements of this same class, a whole layer tree reads into linked instances. The
 * order list fixes the sequence in which child elements are written. Its entries track the Java
 * property names, so a renamed field has to be renamed here too or it loses its fixed place.
 */
@JsonPropertyOrder({
    "name",
    "title1",
    "_abstract",
    "keywordList",
    "crs",
    "srs",
    "exGeographicBoundingBox",
    "boundingBox",
    "dimension",
    "attribution",
    "authorityURL",
    "identifier",
    "metadataURL",
    "dataURL",
    "featureListURL",
    "style",
    "minScaleDenominator",
    "maxScaleDenominator",
    "layer"
})
@JacksonXmlRootElement(localName = "Layer")
public class Layer {

    // Single child element. It stays null when the document has no Name.
    @JacksonXmlProperty(localName = "Name")
    protected String name;
    // The field is named title1 but binds the Title element. The accessors keep the same suffix.
    @JacksonXmlProperty(localName = "Title")
    protected String title1;
    // The leading underscore is needed because abstract is a reserved word in Java. The XML
    // element is still Abstract, and the accessors drop the underscore.
    @JacksonXmlProperty(localName = "Abstract")
    protected String _abstract;
    // Null when KeywordList is absent.
    @JacksonXmlProperty(localName = "KeywordList")
    protected KeywordList keywordList;
    // Without wrapping, each CRS element sits directly under Layer and every one of them is added
    // to this list. If wrapping were enabled, Jackson would instead expect all of them inside one
    // enclosing element named after the property.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "CRS")
    protected List<String> crs;
    // Uses the same unwrapped binding as CRS. Unlike CRS, this list has a setter and its getter
    // never creates it, so it stays null when no SRS element is present.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "SRS")
    protected List<String> SRS;
    // Null when the document gives no EX_GeographicBoundingBox.
    @JacksonXmlProperty(localName = "EX_GeographicBoundingBox")
    protected EXGeographicBoundingBox exGeographicBoundingBox;
    // Repeated BoundingBox siblings are collected into one list in document order.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "BoundingBox")
    protected List<BoundingBox> boundingBox;
    // Unwrapped, so every Dimension child becomes one entry.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "Dimension")
    protected List<Dimension> dimension;
    // Single element; null when absent.
    @JacksonXmlProperty(localName = "Attribution")
    protected Attribution attribution;
    // Unwrapped list; each AuthorityURL sibling is one entry.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "AuthorityURL")
    protected List<AuthorityURL> authorityURL;
    // Unwrapped list; each Identifier sibling is one entry.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "Identifier")
    protected List<Identifier> identifier;
    // Unwrapped list of MetadataURL siblings.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "MetadataURL")
    protected List<MetadataURL> metadataURL;
    // Unwrapped list of DataURL siblings.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "DataURL")
    protected List<DataURL> dataURL;
    // Unwrapped list of FeatureListURL siblings.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "FeatureListURL")
    protected List<FeatureListURL> featureListURL;
    // Unwrapped list; each Style child of this layer is one entry.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "Style")
    protected List<Style> style;
    // Typed as Double so that a missing element stays null instead of reading as 0.0. Callers must
    // null-check before unboxing.
    @JacksonXmlProperty(localName = "MinScaleDenominator")
    protected Double minScaleDenominator;
    // Same as the minimum: null when absent, so check before unboxing.
    @JacksonXmlProperty(localName = "MaxScaleDenominator")
    protected Double maxScaleDenominator;
    // Child layers of this same class, unwrapped, so nesting of any depth is read recursively.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "Layer")
    protected List<Layer> layer;
    // Read from the queryable attribute on the Layer tag, not from a child element. Like opaque
    // and noSubsets it is a boolean written as "0", "1", "true" or "false", so the text is kept.
    @JacksonXmlProperty(isAttribute = true, localName="queryable")
    protected String queryable;
    // These BigInteger attributes accept integer text of any length without overflow. An absent
    // attribute leaves its field null.
    @JacksonXmlProperty(isAttribute = true, localName="cascaded")
    protected BigInteger cascaded;
    @JacksonXmlProperty(isAttribute = true, localName="opaque")
    protected String opaque;
    @JacksonXmlProperty(isAttribute = true, localName="noSubsets")
    protected String noSubsets;
    @JacksonXmlProperty(isAttribute = true, localName="fixedWidth")
    protected BigInteger fixedWidth;
    @JacksonXmlProperty(isAttribute = true, localName="fixedHeight")
    protected BigInteger fixedHeight;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle1() {
        return title1;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle1(String value) {
        this.title1 = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the keywordList property.
     * 
     * @return
     *     possible object is
     *     {@link KeywordList }
     *     
     */
    public KeywordList getKeywordList() {
        return keywordList;
    }

    /**
     * Sets the value of the keywordList property.
     * 
     * @param value
     *     allowed object is
     *     {@link KeywordList }
     *     
     */
    public void setKeywordList(KeywordList value) {
        this.keywordList = value;
    }

    /**
     * Gets the value of the crs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the crs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCRS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getCRS() {
        // The list is created on first call and kept, so this getter never returns null and later
        // additions stay in this object. Reading an absent list through it still allocates an
        // empty one.
        if (crs == null) {
            crs = new ArrayList<String>();
        }
        return this.crs;
    }

    /**
     * Gets the value of the srs property.
     * 
     * @return
     *     possible object is
     *     {@link List } of {@link String }, or null
     *     
     */
    public List<String> getSRS() {
        // Unlike getCRS, this may return null. Callers must check before iterating.
        return this.SRS;
    }

    /**
     * Sets the value of the srs property.
     * 
     * @param value
     *     allowed object is
     *     {@link List } of {@link String }
     *     
     */
    public void setSRS(List<String> value) {
        this.SRS = value;
    }

    /**
     * Gets the value of the ex_GeographicBoundingBox property.
     * 
     * @return
     *     possible object is
     *     {@link EXGeographicBoundingBox }
     *     
     */
    public EXGeographicBoundingBox getEXGeographicBoundingBox() {
        return exGeographicBoundingBox;
    }

    /**
     * Sets the value of the ex_GeographicBoundingBox property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXGeographicBoundingBox }
     *     
     */
    public void setEXGeographicBoundingBox(EXGeographicBoundingBox value) {
        this.exGeographicBoundingBox = value;
    }

    /**
     * Gets the value of the boundingBox property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the boundingBox property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBoundingBox().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BoundingBox }
     * 
     * 
     */
    public List<BoundingBox> getBoundingBox() {
        // Lazily created and stored; never returns null.
        if (boundingBox == null) {
            boundingBox = new ArrayList<BoundingBox>();
        }
        return this.boundingBox;
    }

    /**
     * Gets the value of the dimension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dimension }
     * 
     * 
     */
    public List<Dimension> getDimension() {
        // Lazily created and stored; an empty list means no Dimension elements.
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the attribution property.
     * 
     * @return
     *     possible object is
     *     {@link Attribution }
     *     
     */
    public Attribution getAttribution() {
        return attribution;
    }

    /**
     * Sets the value of the attribution property.
     * 
     * @param value
     *     allowed object is
     *     {@link Attribution }
     *     
     */
    public void setAttribution(Attribution value) {
        this.attribution = value;
    }

    /**
     * Gets the value of the authorityURL property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the authorityURL property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuthorityURL().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AuthorityURL }
     * 
     * 
     */
    public List<AuthorityURL> getAuthorityURL() {
        // Never null after this call.
        if (authorityURL == null) {
            authorityURL = new ArrayList<AuthorityURL>();
        }
        return this.authorityURL;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the identifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Identifier }
     * 
     * 
     */
    public List<Identifier> getIdentifier() {
        // Never null after this call.
        if (identifier == null) {
            identifier = new ArrayList<Identifier>();
        }
        return this.identifier;
    }

    /**
     * Gets the value of the metadataURL property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the metadataURL property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadataURL().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetadataURL }
     * 
     * 
     */
    public List<MetadataURL> getMetadataURL() {
        // Never null after this call.
        if (metadataURL == null) {
            metadataURL = new ArrayList<MetadataURL>();
        }
        return this.metadataURL;
    }

    /**
     * Gets the value of the dataURL property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the dataURL property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataURL().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataURL }
     * 
     * 
     */
    public List<DataURL> getDataURL() {
        // Never null after this call.
        if (dataURL == null) {
            dataURL = new ArrayList<DataURL>();
        }
        return this.dataURL;
    }

    /**
     * Gets the value of the featureListURL property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the featureListURL property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeatureListURL().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FeatureListURL }
     * 
     * 
     */
    public List<FeatureListURL> getFeatureListURL() {
        // Never null after this call.
        if (featureListURL == null) {
            featureListURL = new ArrayList<FeatureListURL>();
        }
        return this.featureListURL;
    }

    /**
     * Gets the value of the style property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the style property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStyle().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Style }
     * 
     * 
     */
    public List<Style> getStyle() {
        // An empty list means this layer declares no styles of its own.
        if (style == null) {
            style = new ArrayList<Style>();
        }
        return this.style;
    }

    /**
     * Gets the value of the minScaleDenominator property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMinScaleDenominator() {
        return minScaleDenominator;
    }

    /**
     * Sets the value of the minScaleDenominator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMinScaleDenominator(Double value) {
        this.minScaleDenominator = value;
    }

    /**
     * Gets the value of the maxScaleDenominator property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMaxScaleDenominator() {
        return maxScaleDenominator;
    }

    /**
     * Sets the value of the maxScaleDenominator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMaxScaleDenominator(Double value) {
        this.maxScaleDenominator = value;
    }

    /**
     * Gets the value of the layer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the layer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLayer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Layer }
     * 
     * 
     */
    public List<Layer> getLayer() {
        // An empty list marks a leaf layer; the result is never null.
        if (layer == null) {
            layer = new ArrayList<Layer>();
        }
        return this.layer;
    }

    /**
     * Gets the value of the queryable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueryable() {
        // Null when the queryable attribute was absent.
        return queryable;
    }

    /**
     * Sets the value of the queryable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueryable(String value) {
        this.queryable = value;
    }

    /**
     * Gets the value of the cascaded property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCascaded() {
        return cascaded;
    }

    /**
     * Sets the value of the cascaded property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCascaded(BigInteger value) {
        this.cascaded = value;
    }

    /**
     * Gets the value of the opaque property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String isOpaque() {
        // Both branches return the field, so the result is null whenever the attribute was absent.
        // Jackson's default naming does not treat an "is" method with a non-boolean return as a
        // getter; the annotated field carries the binding.
        if (opaque == null) {
            return null;
        } else {
            return opaque;
        }
    }

    /**
     * Sets the value of the opaque property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOpaque(String value) {
        this.opaque = value;
    }

    /**
     * Gets the value of the noSubsets property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String isNoSubsets() {
        // Same as isOpaque: null when the attribute was absent, and the binding comes from the
        // annotated field.
        if (noSubsets == null) {
            return null;
        } else {
            return noSubsets;
        }
    }

    /**
     * Sets the value of the noSubsets property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoSubsets(String value) {
        this.noSubsets = value;
    }

    /**
     * Gets the value of the fixedWidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFixedWidth() {
        // Null when the fixedWidth attribute was absent.
        return fixedWidth;
    }

    /**
     * Sets the value of the fixedWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFixedWidth(BigInteger value) {
        this.fixedWidth = value;
    }

    /**
     * Gets the value of the fixedHeight property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFixedHeight() {
        // Null when the fixedHeight attribute was absent.
        return fixedHeight;
    }

    /**
     * Sets the value of the fixedHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFixedHeight(BigInteger value) {
        this.fixedHeight = value;
    }

}
