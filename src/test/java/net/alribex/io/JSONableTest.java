/*
 * Shows JSONable can be written as a lambda whose toJson returns a Jackson tree, and that the
 * tree's toString prints compact JSON.
 */
package net.alribex.io;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class JSONableTest {

    @Test
    public void implementerHandsOutItsStateAsJsonNode() {
        JSONable state = () -> new ObjectMapper().valueToTree(Collections.singletonMap("rows", 40));
        assertEquals("{\"rows\":40}", state.toJson().toString());
    }
}
