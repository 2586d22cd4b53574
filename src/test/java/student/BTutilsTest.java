/*
 * Calls BTutils from a package outside the library. A tree built from a comma-separated string is
 * checked against known traversal strings and counts, and the shape predicates are tried on trees
 * that pass and fail. The builders are checked for size and height limits over repeated random
 * runs, and image loading is tried on a resource the test writes and on one that is absent.
 */
package student;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import unit4.collectionsLib.BinNode;
import unit4.utilsLib.BTutils;

/** Calls BTutils from outside its package, as a student's program does. */
class BTutilsTest {

    @Test
    void bstFromStringTraversalsAndMeasures() {
        // Inserted in order into a BST: 5 is the root, 3 and 8 are its children, and 1 and 4 sit
        // under 3. The expected strings and counts follow from that shape.
        BinNode<Integer> t = BTutils.buildBSTfromString("5,3,8,1,4");
        assertEquals("5 , 3 , 1 , 4 , 8 , ", BTutils.preOrderTraversal(t));
        assertEquals("1 , 3 , 4 , 5 , 8 , ", BTutils.inOrderTraversal(t));
        assertEquals("1 , 4 , 3 , 8 , 5 , ", BTutils.postOrderTraversal(t));
        assertEquals("5 , 3 , 8 , 1 , 4 , ", BTutils.levelOrderTraversal(t));
        assertEquals(5, BTutils.numOfNodes(t));
        // The leaves are 1, 4 and 8, and 5 + 3 + 8 + 1 + 4 = 21. Height counts edges: 5 to 3 to 1
        // is 2.
        assertEquals(3, BTutils.numOfLeaves(t));
        assertEquals(21, BTutils.sumOfNodes(t));
        assertEquals(2, BTutils.height(t));
        assertTrue(BTutils.isLeaf(t.getRight()));
        assertFalse(BTutils.isLeaf(t));
    }

    @Test
    void shapeChecksSayTrueAndFalse() {
        BinNode<Integer> t = BTutils.buildBSTfromString("5,3,8,1,4");
        assertTrue(BTutils.isBST(t));
        BinNode<Integer> wrong = BTutils.buildBSTfromString("5,3");
        // 7 sits in the left subtree of 5, so a check that compares only each parent with its
        // child would accept it.
        wrong.getLeft().setRight(new BinNode<Integer>(7)); // deeper, but greater than the root
        assertFalse(BTutils.isBST(wrong));

        assertTrue(BTutils.isFull(BTutils.buildFullTree(2)));
        assertFalse(BTutils.isFull(t));
        assertTrue(BTutils.isAlmostFull(t));
        // 5,3,8,1 fills the last level from the left. 5,3,8,4 puts 4 as the right child of 3 with
        // a gap on its left, and 5,3,8,9 puts 9 under 8 while 3 has no children.
        assertTrue(BTutils.isAlmostFull(BTutils.buildBSTfromString("5,3,8,1")));
        assertFalse(BTutils.isAlmostFull(BTutils.buildBSTfromString("5,3,8,4")));
        assertFalse(BTutils.isAlmostFull(BTutils.buildBSTfromString("5,3,8,9")));
        assertTrue(BTutils.isBalanced(t));
        assertFalse(BTutils.isBalanced(BTutils.buildLeftTree(2)));
    }

    @Test
    void buildersGiveTheAskedSize() {
        // Going by these asserts, the builders take a height: a left chain of height 3 has 4
        // nodes, and a full tree of height 2 has 7.
        assertEquals(4, BTutils.numOfNodes(BTutils.buildLeftTree(3)));
        assertEquals(3, BTutils.height(BTutils.buildRightTree(3)));
        assertEquals(7, BTutils.numOfNodes(BTutils.buildFullTree(2)));
        assertEquals(10, BTutils.numOfNodes(BTutils.buildRandomTreeN(10)));
        // The random builders run 20 times, so one lucky shape cannot pass the checks on its own.
        for (int i = 0; i < 20; i++) {
            assertTrue(BTutils.height(BTutils.buildRandomTreeH(4)) <= 4);
            BinNode<Integer> bst = BTutils.buildBSTN(20);
            assertEquals(20, BTutils.numOfNodes(bst));
            assertTrue(BTutils.isBST(bst));
            bst = BTutils.buildBSTH(4);
            assertTrue(BTutils.height(bst) <= 4);
            assertTrue(BTutils.isBST(bst));
        }
    }

    @Test
    void imageIconFromAResource() throws Exception {
        // Writes the image into the root of the test classes folder, so that a classpath lookup of
        // /tree.png finds it.
        File classes = new File(BTutilsTest.class.getResource("/").toURI());
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File(classes, "tree.png"));
        assertEquals(7, BTutils.createImageIcon("/tree.png", "tree").getIconWidth());
        assertNull(BTutils.createImageIcon("/missing.png", "none"));
    }
}
