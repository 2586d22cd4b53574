/*
 * Exercises the linked Stack, Queue and Map through their public calls. Each result is checked
 * against its toString form, so order is verified as well as content. The Stack test expects
 * values back newest first. The Queue test empties the queue and refills it to check that
 * insertion starts over cleanly. The Map tests build a tree ordered by key, remove nodes of every
 * shape, and check the sorted key list after each step.
 */
package unit4.collectionsLib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CollectionsTest {

    @Test
    void stackIsLastInFirstOut() {
        Stack<Integer> s = new Stack<>();
        assertEquals("[]", s.toString());
        s.push(1);
        s.push(2);
        s.push(3);
        // Pushing 1, 2 and 3 prints the top first, so the string reads 3,2,1 and not the order of
        // insertion.
        assertEquals("[3,2,1]", s.toString());
        // top reads the newest value without removing it, so the pop that follows still returns 3.
        assertEquals(3, s.top());
        assertEquals(3, s.pop());
        assertEquals(2, s.pop());
        assertEquals(1, s.pop());
        assertTrue(s.isEmpty());
    }

    @Test
    void queueIsFirstInFirstOutAfterItEmpties() {
        Queue<String> q = new Queue<>();
        q.insert("a");
        assertEquals("a", q.remove());
        assertTrue(q.isEmpty());
        // lastPos was the removed node: the next insert must start a new list
        q.insert("b");
        q.insert("c");
        q.insert("d");
        assertEquals("[b,c,d]", q.toString());
        assertEquals("b", q.head());
        assertEquals("b", q.remove());
        // The new value must go after d at the tail, while the earlier remove moved the head to c.
        q.insert("e");
        assertEquals("[c,d,e]", q.toString());
    }

    @Test
    void mapInsertsReplacesAndLooksUp() {
        Map<Integer> m = new Map<>();
        assertEquals("[]", m.toString());
        m.insert("b", 2);
        m.insert("a", 1);
        m.insert("c", 3);
        m.insert("b", 20);
        // Keys come back sorted whatever the insertion order, and the second insert of b replaced
        // its value instead of adding a second b.
        assertArrayEquals(new String[] {"a", "b", "c"}, m.getAllKeys());
        assertEquals(20, m.getValue("b"));
        // A missing key gives null on lookup and on removal, and neither call changes the map, as
        // the toString that follows shows.
        assertNull(m.getValue("z"));
        assertNull(m.remove("z"));
        assertEquals("[a:1, b:20, c:3]", m.toString());
    }

    @Test
    void mapRemovesEveryKindOfNode() {
        Map<Integer> m = new Map<>();
        //        m
        //     f     t
        //   c   h     w
        //      g  k
        for (String k : new String[] {"m", "f", "t", "c", "h", "w", "g", "k"})
            m.insert(k, (int) k.charAt(0));
        assertEquals((int) 'f', m.remove("f"));   // two children, successor deeper than the right child
        assertEquals((int) 'c', m.remove("c"));   // a leaf
        assertEquals((int) 't', m.remove("t"));   // one child
        // The in-order successor of f is g, the leftmost key under h, so after the three removals
        // the remaining keys must still list in order.
        assertArrayEquals(new String[] {"g", "h", "k", "m", "w"}, m.getAllKeys());
        assertEquals((int) 'm', m.remove("m"));   // the root, whose successor is its right child
        assertArrayEquals(new String[] {"g", "h", "k", "w"}, m.getAllKeys());
        assertEquals((int) 'w', m.getValue("w"));
        assertEquals((int) 'k', m.getValue("k"));
        m.remove("h");
        m.remove("g");
        m.remove("k");
        m.remove("w");
        // Removing every key leaves an empty map, and a later insert must then start a new root.
        assertEquals("[]", m.toString());
        m.insert("x", 1);
        assertEquals("[x:1]", m.toString());
    }
}
