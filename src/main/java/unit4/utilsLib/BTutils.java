package unit4.utilsLib;

import java.net.URL;
import java.util.Random;

import javax.swing.ImageIcon;

import unit4.collectionsLib.BinNode;
import unit4.collectionsLib.Queue;

/**
 * This class is used for creating different binary trees.
 * There is methods to create left tree, right tree, full tree and a random tree
 * There are also methods that build BST of Integers from string and also random BST 
 * There are also methods to find number and sum of nodes, number of leaves, height of the tree
 * There are methods methods to create traversals of a tree: In order, pre-order, 
 *    post-order and level order.
 * Other methods check if a tree is full, almost full, balanced, a BST or leaf
 *     
 *
 */


/***************************Link-based Binary Tree**********************/

public class BTutils {
	
	/*Default values*/
	static int MIN_VALUE = 0;
	/**
	 * These bounds are shared by every builder, so changing them changes the values in all
	 * generated trees.
	 */
	static int MAX_VALUE = 100;

	// Builds a Binary Tree (Integers) where every node has only a left child
	public static BinNode<Integer> buildLeftTree(int height){
			
			// Height h gives a chain of h+1 nodes.
			if(height < 0)return null;
			BinNode<Integer> tree = new BinNode<Integer>(getRandomValue());
			tree.setLeft(buildLeftTree(height-1));
			return tree;
			
		}
	
	/**
	 * Counts the number of leaves in a tree
	 * @return the number of leaves
	 */

	public static  int numOfLeaves(BinNode<?> tree){

		int nl = 0, nr =0;
		// The tree must not be null. A single node counts as one leaf.
		if(tree.getLeft()==null && tree.getRight()==null) return 1;
		if(tree.getLeft()!=null)nl = numOfLeaves(tree.getLeft());
		if(tree.getRight()!=null)nr = numOfLeaves(tree.getRight());
		return nl+nr;
	}



   /**
	 * Method to find if a tree is full
	 * @param tree
	 * @return true for full tree, fasle for not full
	 */
	public static boolean isFull(BinNode<Integer> tree){
		// Full here means perfect. Both subtrees must exist, have equal height and be full
		// themselves.
		if(isLeaf(tree)) return true;
		if(tree.getLeft()==null || tree.getRight()==null) return false;
		if (height(tree.getLeft()) != height(tree.getRight())) return false;
		return isFull(tree.getLeft()) && isFull(tree.getRight()) ;
	}

	/**
	 * Method to find the height of the tree
	 * @param tree
	 * @return The heigh of the tree
	 */
	public static int height(BinNode<?> tree){
		// Height counts edges, so a single node has height 0. The tree must not be null.
		int hl = 0, hr = 0;
		if(tree.getLeft()!=null) hl = 1 + height(tree.getLeft());
		if(tree.getRight()!=null)hr = 1 + height(tree.getRight());
		return Math.max(hl, hr);
	}

	/**
	 * Method test if a n ode is a leaf
	 * @param tree
	 * @return
	 */
	public static  boolean isLeaf(BinNode<?> tree ){
		return (tree.getLeft()==null && tree.getRight()==null );
	}

	/**
	 * Method to build right tree
	 * @param height
	 * @return
	 */
	public static BinNode<Integer> buildRightTree(int height){
		
		if(height < 0)return null;
		BinNode<Integer> tree = new BinNode<Integer>(getRandomValue());
		tree.setRight(buildRightTree(height-1));
		return tree;
		
	}
		
	/**
	 * Method to build Full Tree
	 * @param height
	 * @return The Tree
	 */
	public static BinNode<Integer> buildFullTree(int height) {
		
		// A height of -1 gives null. Height h gives 2^(h+1)-1 nodes, for example 7 for h = 2.
		if(height < 0)return null;
		BinNode<Integer> tree = new BinNode<Integer>(getRandomValue());
		tree.setRight(buildFullTree(height-1));
		tree.setLeft(buildFullTree(height-1));
		return tree;
		
	}
	
	/**
	 * Method the build a random tree by a given height.
	 * Nodes are added along random paths until a path longer than the height is walked
	 * @param height
	 * @return
	 */
	
	public static BinNode<Integer> buildRandomTreeH(int height) {
		Random rnd = new Random();
		int dir = 0, x, high;
		BinNode<Integer> t1, t2=null;

		x = getRandomValue();
		BinNode<Integer> tree = new BinNode<Integer>(x);	
		while(true){
			// The walk counts the nodes on a random path, including the last node reached. A new
			// node would sit at depth high, so it is added only while high <= height.
			high =0;
			t1 = tree;
			while (t1!= null){
				high++;
				t2 = t1;
				dir = rnd.nextInt(2);
				if (dir == 1)
					t1 = t1.getLeft();
				else
					t1 = t1.getRight();
			}
			// This stops on the first walk whose free slot lies below the allowed height. With
			// height 0 the first walk gives high = 1, so only the root is returned.
			if(high > height) break;
			x =getRandomValue();
			// The last direction drawn is the one that reached null, so that child of t2 is always
			// empty.
			if (dir == 1)
				t2.setLeft(new BinNode<Integer>(x));
			else
				t2.setRight(new BinNode<Integer>(x));
		}
		return tree;

	}
	
	public static BinNode<Integer> buildBSTfromString(String list){
		// The string must hold at least one number. Integer.parseInt throws on an empty part or on
		// spaces, so "5,3,8" works but "5, 3" does not.
		String[] parts = list.split(",");
		BinNode<Integer> bst = new BinNode<Integer>(Integer.parseInt(parts[0]));
		
		for (int i=1;i<parts.length;i++)
			insertIntoBST(bst,Integer. parseInt(parts[i]));
		
		return bst;
		
	}
	
	/**
	 * Method builds a random tree with the given number of nodes.
	 * The tree is not empty.
	 * @param nodes number of nodes in the tree
	 * @return the tree
	 */
	
	public static BinNode<Integer> buildRandomTreeN(int nodes){
		Random rnd = new Random();	
		int dir = 0, x;
		BinNode<Integer> t1, t2=null;
		x = getRandomValue();
		BinNode<Integer> tree = new BinNode<Integer>(x);
		// Counting starts at 2 because the root is the first node. Any nodes value of 1 or less
		// gives a single root.
		for (int i =2;i <=nodes; i++){
			t1 = tree;
			while (t1!= null){
				t2 = t1;
				dir = rnd.nextInt(2);
				if (dir == 1)
					t1 = t1.getLeft();
				else
					t1 = t1.getRight();
			}
			x =getRandomValue();
			if (dir == 1)
				t2.setLeft(new BinNode<Integer>(x));
			else
				t2.setRight(new BinNode<Integer>(x));
		}
		return tree;
	}


	public static BinNode<Integer> buildBSTN(int nodes) {

		int x = getRandomValue();
		BinNode<Integer> tree = new BinNode<Integer>(x);
		for (int i = 2; i <= nodes; i++) {

			x = getRandomValue();
			insertIntoBST(tree, x);
	
		}
		
		return tree;
	}
	
	private static void insertIntoBST(BinNode<Integer> bst,int x) {
		// Duplicates go into the right subtree, which isBST accepts through its >= check.
		if (x <bst.getValue())
		{
			if (bst.getLeft() == null)
				bst.setLeft(new BinNode<Integer>(x));
			else
				insertIntoBST(bst.getLeft(),x);
		}
		else
		{
			if (bst.getRight() == null)
				bst.setRight(new BinNode<Integer>(x));
			else
				insertIntoBST(bst.getRight(),x);
		}
	}
	
	public static BinNode<Integer> buildBSTH(int height) {

		int high, x;
		BinNode<Integer> t1, t2 = null;
		x = getRandomValue();
		BinNode<Integer> tree = new BinNode<Integer>(x);
		while (true) {
			high = 0;
			t1 = tree;
			// The value is drawn before the walk because in a BST the path depends on the value.
			x = getRandomValue();
			while (t1 != null) {
				high++;
				t2 = t1;
				// Equal values go right, matching insertIntoBST and the >= test in isBST.
				if (x < t1.getValue())
					t1 = t1.getLeft();
				else
					t1 = t1.getRight();
			}
			if (high > height)
				break;
			
			if (x < t2.getValue())
				t2.setLeft(new BinNode<Integer>(x));
			else
				t2.setRight(new BinNode<Integer>(x));
		}
		return tree;
	}
	
	public static int getRandomValue() {

		Random rnd = new Random();
		// The range is inclusive at both ends. With 0 and 100 this is nextInt(101), giving 0..100.
		return rnd.nextInt(MAX_VALUE - MIN_VALUE + 1) + MIN_VALUE;
	}
	
	/**
	 *  Auxiliary method check if a tree is balanced
	 * @param tree
	 * @return true if tree is balanced
	 */
	public static boolean isBalanced(BinNode<Integer> tree){
		// A missing child counts as height -1 and a leaf as 0, so a leaf beside an empty side
		// differs by exactly 1 and still counts as balanced.
		int leftHeight = -1, rightHeight = -1;
		
		if (tree == null)
			return true;
		if (tree.getLeft() != null)
			leftHeight = height(tree.getLeft());
		if (tree.getRight() != null)
			rightHeight = height(tree.getRight());
	
		return Math.abs(leftHeight - rightHeight) <= 1 && 
				isBalanced(tree.getLeft()) && isBalanced(tree.getRight());
		
		
		
	}
	
	/**
	 * The method checks if a tree is almost full
	 *
	 */
	
	public static boolean isAlmostFull(BinNode<Integer> tree){
		Queue<BinNode<Integer>> q = new Queue<BinNode<Integer>>();
		BinNode<Integer> t;
	
		// The tree must not be null. Nodes are read in level order until the first one without a
		// right child.
		q.insert(tree);
		while (true) {
			t = q.remove();
			if (t.getRight() == null) break;
			// A node with a right child but no left child breaks the left-packed shape, so the
			// tree cannot be almost full.
			if (t.getLeft() == null) return false;
			q.insert(t.getLeft());
			q.insert(t.getRight());
		}
		// The last node may still hold a left child alone. After it, every node still queued must
		// be a leaf.
		if (t.getLeft() != null)
			q.insert(t.getLeft());
		
		while (!q.isEmpty()) {
			t = q.remove();
			if (t.getLeft() != null || t.getRight() != null)
				return false;
		}

		return true;
	}
	
	public static boolean isBST(BinNode<Integer> tree) {
		/*
		 * Check if the tree is BST
		 */

		boolean rightCondition= true,leftCondition = true,
				rightTree = true, leftTree = true;
		/* Check the left branches */
		if (tree.getLeft() != null) {
			// The whole subtree's max and min are compared, not just the child's value, so deeper
			// nodes on the wrong side are caught too.
			leftCondition = getMaxValue(tree.getLeft()) < tree.getValue();
			leftTree = isBST(tree.getLeft());
		}
		/* Check the right branches */
		if (tree.getRight() != null) {
			rightCondition = getMinValue(tree.getRight()) >= tree.getValue();
			rightTree = isBST(tree.getRight());
		}
		return rightCondition && leftCondition 	&& rightTree && leftTree;
	}
	
	private static int getMaxValue(BinNode<Integer> tree) {

		/* Get the maximum value of a tree */
		if (tree.getRight() == null && tree.getLeft() == null)
			return tree.getValue();
		else if (tree.getRight() == null) // no right sub tree
			return Math.max(tree.getValue(), getMaxValue(tree.getLeft()));
		else if (tree.getLeft() == null)
			return Math.max(tree.getValue(), getMaxValue(tree.getRight()));
		else
			return Math.max(tree.getValue(),Math.max(getMaxValue(tree.getLeft()), getMaxValue(tree.getRight())));
	}
	
	private static int getMinValue(BinNode<Integer> tree) {

		/* Get the minimum value of a tree */
		if (tree.getRight() == null && tree.getLeft() == null)
			return tree.getValue();
		else if (tree.getRight() == null) // no right sub tree
			return Math.min(tree.getValue(), getMinValue(tree.getLeft()));
		else if (tree.getLeft() == null)
			return Math.min(tree.getValue(), getMinValue(tree.getRight()));
		else
			return Math.min(tree.getValue(),Math.min(getMinValue(tree.getLeft()), getMinValue(tree.getRight())));
	}



	/**
	 * Counts the number of nodes in a tree
	 * @return the number of nodes
	 */
	public static  int numOfNodes(BinNode<?> tree){

		int nl = 0, nr =0;
		if(tree.getLeft()!=null)nl = numOfNodes(tree.getLeft());
		if(tree.getRight()!=null)nr = numOfNodes(tree.getRight());
		return 1+nl+nr;
	}

	
	
	/**
	 * Calculates the sum of values of all the nodes in the tree
	 * @param tree
	 * @return sum of values in tree
	 */
	public static  int sumOfNodes(BinNode<Integer> tree){


		int sl = 0, sr =0;

		if(tree.getLeft()!=null)sl = sumOfNodes(tree.getLeft());
		if(tree.getRight()!=null)sr = sumOfNodes(tree.getRight());
		return tree.getValue()+sl+sr;
	}

	/**
	 * Creates a string with all the nodes with pre-order on the tree
	 * Pre order - Root, left child, right child	
	 * @return The String with the traversal
	 */
	
	public static String preOrderTraversal(BinNode<?> tree){
    	String str="";
    	// Each value is followed by " , ", including the last, for example "5 , 3 , ".
    	str+= tree.getValue() + " , ";
    	if(tree.getLeft()!=null)str+= preOrderTraversal(tree.getLeft());
    	if(tree.getRight()!=null)str+= preOrderTraversal(tree.getRight());
    	return str;
    }
  
    /**
     * Creates a string with all the nodes with in-order on the tree
     * In order - left child,  Root, right child
     * @return The String with the traversal
     */
    public static String inOrderTraversal(BinNode<?> tree){
    	String str="";
    	if(tree.getLeft()!=null)str+= inOrderTraversal(tree.getLeft());
    	str+= tree.getValue()+ " , ";
    	if(tree.getRight()!=null)str+= inOrderTraversal(tree.getRight());
    	return str;
    }
  
    /**
     * Creates a string with all the nodes with post-order on the tree
     * Post order - left child, right child, Root 
     * @return The String with the traversal
     */
    public static String postOrderTraversal(BinNode<?> tree){
    	String str="";
    	if(tree.getLeft()!=null)str+= postOrderTraversal(tree.getLeft());
    	if(tree.getRight()!=null)str+= postOrderTraversal(tree.getRight());
    	str+=tree.getValue()+ " , ";
    	return str;
    }
  
    /**
     * Creates a string with all the nodes with level-order on the tree
     * Level order: left to right for every level from top to bottom
     * @return The String with the traversal
     */
    public static String levelOrderTraversal(BinNode<?> tree){
    	String str="";
    	Queue<BinNode<?>> q = new Queue<BinNode<?>>();
    	BinNode<?> t;
    	q.insert(tree);
    	// The FIFO queue and the left-before-right insertion give the order across each level.
    	while(!q.isEmpty()){
    		t=q.remove();
    		str+= t.getValue()+" , ";
    		if(t.getLeft()!=null)q.insert(t.getLeft());
    		if(t.getRight()!=null)q.insert(t.getRight());
    	}
    	return str;
    }
  
    /**
     * Creates an image icon from a resource path, or returns null if it is not found
     */

	public static ImageIcon createImageIcon(String path,String description){
		// Class.getResource resolves a path relative to this class's package unless it starts with
		// "/".
		URL imgURL = BTutils.class.getResource(path);
		if(imgURL!=null){
			return new ImageIcon(imgURL,description);
		}
		else{
			System.err.println("Couldn't find file: " + path);
			return null;
		}

	}
}
