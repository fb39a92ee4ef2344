/*
 * Lets chat messages carry an image reference as a Smack stanza extension, both when sending and
 * when receiving. add() registers the nested Provider, which builds an instance from a received
 * element's src attribute. get() pulls that instance back out of a stanza. toXML() writes the src
 * value as the element's only attribute when sending.
 */
package com.ellara.xmpp;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Smack extension carrying an image reference as the single src attribute of an empty image
 * element in the urn:ellara:img namespace.
 */
class ImageMessageExtension implements ExtensionElement {
    /**
     * Registering this provider makes received stanzas yield ImageMessageExtension objects for
     * this element and namespace, which the cast in get() depends on.
     */
    static public void add() {
        ProviderManager.addExtensionProvider(ELEMENT_NAME, NAMESPACE, new ImageMessageExtension.Provider());
    }

    /**
     * Returns null when the stanza has no element with this name and namespace.
     */
    public static ImageMessageExtension get(Stanza packet) {
        return (ImageMessageExtension) packet.getExtension(ELEMENT_NAME, NAMESPACE);
    }

    public void setSrcAttribute(String value) {
        src = value;
    }

    public String getSrcAttribute() {
        return src;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence toXML() {
        // Passing this opens the element with the name and namespace from getElementName() and
        // getNamespace(). closeEmptyElement() then ends the element with no child content.
        XmlStringBuilder builder = new XmlStringBuilder(this);
        builder.attribute(ATTRIBUTE_SRC, getSrcAttribute());
        builder.closeEmptyElement();
        return builder;
    }

    @Override
    public String getElementName() {
        return ELEMENT_NAME;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    static class Provider extends EmbeddedExtensionProvider<ImageMessageExtension> {
        @Override
        protected ImageMessageExtension createReturnExtension(String name, String namespace, Map<String, String> attributes, List<? extends ExtensionElement> content) {
            ImageMessageExtension element = new ImageMessageExtension();
            element.setSrcAttribute(attributes.get(ATTRIBUTE_SRC));
            return element;
        }
    }

    private static final String ELEMENT_NAME = "image";
    private static final String NAMESPACE = "urn:ellara:img";
    private static final String ATTRIBUTE_SRC = "src";

    String src;
}
