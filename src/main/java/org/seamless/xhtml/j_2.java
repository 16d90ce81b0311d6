/*
 * XHTML helper over d_2 that checks no two elements share an id, wraps a parsed Document as XHTML,
 * and builds a NamespaceContext and an XPath bound to the XHTML namespace.
 */
package org.seamless.xhtml;

import java.util.HashSet;
import java.util.Set;

import javax.xml.xpath.XPath;

import org.seamless.xml.d_2;
import org.seamless.xml.e_2;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class j_2 extends d_2<XHTML> {

    public j_2() {
        super(XHTML.h());
    }

    // Throws if two elements share the same id attribute
    public void R(final XHTML xhtml) throws IllegalStateException {
        // The set lives for one call, so each document is checked on its own. An element without
        // an id gets "" from getAttribute and is skipped. Example: ids a, b, a throw on the second
        // a.
        final Set<String> ids = new HashSet<String>();
        d_2.a(
            xhtml.e().getDocumentElement(),
            new d_2.c_2(Node.ELEMENT_NODE) {
                @Override
                public void c(Node node) {
                    Element ve = (Element) node;
                    String id = ve.getAttribute(XHTML.ATTR.id.name());
                    if (!"".equals(id)) {
                        if (ids.contains(id)) {
                            throw new IllegalStateException("Duplicate identifier, override/change value: " + id);
                        }
                        ids.add(id);
                    }
                }
            }
        );
    }

    @Override
    protected XHTML b(Document doc) {
        // A null document yields null rather than an XHTML wrapper.
        return doc != null ? new XHTML(doc) : null;
    }

    public e_2 T(String... prefixes) {
        // The empty prefix and every given prefix resolve to the XHTML namespace; with no prefixes
        // given, only the empty prefix resolves.
        e_2 nsContext = new e_2() {
            @Override
            protected String e() {
                return "http://www.w3.org/1999/xhtml";
            }
        };
        for (String prefix : prefixes) {
            nsContext.put(prefix, "http://www.w3.org/1999/xhtml");
        }
        return nsContext;
    }

    public XPath U() {
        return f(T("h"));
    }
}
