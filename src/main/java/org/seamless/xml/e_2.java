/*
 * Prefix-to-URI map used as a NamespaceContext: entries are plain map puts, the empty prefix is
 * answered by the subclass through e(), unknown prefixes give "", and a null prefix throws.
 */
package org.seamless.xml;

import java.util.HashMap;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public abstract class e_2 extends HashMap<String,String> implements NamespaceContext {
    protected abstract String e();

    public String getNamespaceURI(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("No prefix provided!");

        } else if (prefix.equals("")) {
            return e();

        } else if (get(prefix) != null) {
            return get(prefix);
        }
        return "";
    }

    public String getPrefix(String namespaceURI) {
        return null;
    }

    public Iterator getPrefixes(String val) {
        return null;
    }
}
