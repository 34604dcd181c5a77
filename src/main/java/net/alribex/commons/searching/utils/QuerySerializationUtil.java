/*
 * Converts query objects and other JAXB-annotated beans to and from JSON using Jersey's JSON JAXB
 * support with natural notation. Each public method builds a new JAXB context from the fixed
 * CLASSES list, optionally extended with a target class and its member classes, then creates a
 * marshaller or unmarshaller with the same configuration. toWrappedJSON and fromWrappedJson wrap a
 * query in QueryRoot before writing and unwrap it after reading, while toJSON and toObject bind
 * the given class directly. Contexts are not cached, and no state is shared between calls.
 */
package net.alribex.commons.searching.utils;

import com.sun.jersey.api.json.JSONConfiguration;
import com.sun.jersey.api.json.JSONJAXBContext;
import com.sun.jersey.api.json.JSONMarshaller;
import com.sun.jersey.api.json.JSONUnmarshaller;
import com.sun.jersey.json.impl.JSONMarshallerImpl;
import com.sun.jersey.json.impl.JSONUnmarshallerImpl;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.alribex.commons.searching.BooleanQuery;
import net.alribex.commons.searching.CustomScoreQuery;
import net.alribex.commons.searching.PhraseQuery;
import net.alribex.commons.searching.PrefixQuery;
import net.alribex.commons.searching.Query;
import net.alribex.commons.searching.QueryRoot;
import net.alribex.commons.searching.QueryStringQuery;
import net.alribex.commons.searching.RangeQuery;
import net.alribex.commons.searching.TermQuery;
import net.alribex.commons.searching.TermsQuery;

/**
 * Utility class for translating query hierarchy into JSON.
 */
public class QuerySerializationUtil {

    /**
     * Classes registered in every context built here, whatever target class is added.
     */
    public static final Class<?>[] CLASSES = new Class[] { QueryRoot.class,
	    QueryStringQuery.class, BooleanQuery.class, RangeQuery.class,
	    PhraseQuery.class, TermQuery.class, TermsQuery.class,
	    PrefixQuery.class, CustomScoreQuery.class };

    private static JAXBContext getContext() {
	return getContext(null);
    }

    /**
     * With a null clazz the context holds only CLASSES; getDeclaredClasses adds direct member
     * classes, not classes nested inside them.
     */
    private static <T> JAXBContext getContext(Class<T> clazz) {
	// Add all the classes
	List<Class<?>> classesMutable = new ArrayList<Class<?>>(
		Arrays.asList(CLASSES));

	// clazz and the nested classes it declares are added, e.g. SearchOption and SortOption.
	if (null != clazz){
	    classesMutable.add(clazz);
	    List<Class<?>> nestedClasses = Arrays.asList(clazz.getDeclaredClasses());
	    classesMutable.addAll(nestedClasses);
	}

	try {
	    return new JSONJAXBContext(getJAXBConfiguration(),
		    classesMutable.toArray(new Class[classesMutable.size()]));
	} catch (JAXBException ex) {
	    // JAXB failures surface as an unchecked RuntimeException; for the no-argument overload
	    // clazz prints as null in the message.
	    throw new RuntimeException("Failed to analyze class: " + clazz
		    + " for XML/JSON mapping. Check JAXB annotations.", ex);
	}
    }

    /**
     * The same natural-notation configuration goes to the context and to each marshaller or
     * unmarshaller, so both sides agree on the JSON shape.
     */
    private static JSONConfiguration getJAXBConfiguration() {
	return JSONConfiguration.natural().build();
    }

    public static <T> String toJSON(T object) {
	// object must be non-null. Its runtime class decides which nested classes join the context.
	JAXBContext context = getContext(object.getClass());
	StringWriter str = new StringWriter();
	JSONMarshaller marshaller;
	try {
	    marshaller = new JSONMarshallerImpl(context,
		    getJAXBConfiguration());

	    marshaller.marshallToJSON(object, str);

	} catch (JAXBException ex) {
	    throw new RuntimeException("Failed to convert into JSON.", ex);
	}
	return str.toString();
    }

    /**
     * clazz is used twice: it is added to the context and named as the type to read, so the JSON
     * must describe clazz itself at top level.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
	JAXBContext context = getContext(clazz);
	StringReader reader = new StringReader(json);
	JSONUnmarshaller unmarshaller;
	try {
	    unmarshaller = new JSONUnmarshallerImpl(context,
		    getJAXBConfiguration());

	    return unmarshaller.unmarshalFromJSON(reader, clazz);

	} catch (JAXBException ex) {
	    throw new RuntimeException("Failed to convert into JSON.", ex);
	}
    }

    /**
     * Convert to JSON.
     */
    public static String toWrappedJSON(Query q) {
	// QueryRoot is already in CLASSES, so the context without an extra class can marshal the
	// wrapper.
	JAXBContext context = getContext();

	// Root wrapper
	q = new QueryRoot(q);

	StringWriter str = new StringWriter();
	JSONMarshaller marshaller;
	try {
	    marshaller = new JSONMarshallerImpl(context,
		    getJAXBConfiguration());

	    marshaller.marshallToJSON(q, str);

	} catch (JAXBException ex) {
	    throw new RuntimeException("Failed to convert into JSON.", ex);
	}
	return str.toString();
    }

    /**
     * Convert from JSON representation into {@link Query} object.
     */
    public static Query fromWrappedJson(String json) {
	JAXBContext context = getContext();
	StringReader reader = new StringReader(json);
	JSONUnmarshaller unmarshaller;
	QueryRoot root;
	try {
	    unmarshaller = new JSONUnmarshallerImpl(context,
		    getJAXBConfiguration());
	    root = unmarshaller.unmarshalFromJSON(reader, QueryRoot.class);
	} catch (JAXBException ex) {
	    throw new RuntimeException("Failed to convert into JSON.", ex);
	}
	// The result is whatever query the QueryRoot was populated with.
	return root.getQuery();
    }
}
