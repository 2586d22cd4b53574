/*
 * Builds a maze that starts as all walls and carves it from the top-left square with a
 * stack-driven random depth-first walk. The walk keeps extending the path to a random unvisited
 * square two steps away, opening the wall square between them. When no such square remains, it
 * backtracks by popping until the stack is empty.
 */
package unit4.gridLib;

import java.util.Random;

import unit4.collectionsLib.Stack;

/**
 * generates random mazes for Grid.fillRandomMaze.
 * a randomised depth-first search carves passes between the squares of even row and column,
 * so all the passes join into one region.
 */
class MazeGenerator {

	private static Random rnd = new Random();
	private static final int[][] STEPS = { {-2, 0}, {2, 0}, {0, -2}, {0, 2} };

	/**
	 * @return a rows x columns maze: 1 is a wall, 0 a pass.
	 */
	public int[][] genMaze(int rows, int columns) {
		int[][] maze = new int[rows][columns];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < columns; j++)
				maze[i][j] = 1;

		Stack<int[]> path = new Stack<int[]>();
		maze[0][0] = 0;
		path.push(new int[] {0, 0});
		while (!path.isEmpty()) {
			int[] square = path.top();
			// The squares two steps away that no pass has reached yet.
			int[][] next = new int[STEPS.length][];
			int count = 0;
			for (int[] step : STEPS) {
				int row = square[0] + step[0], column = square[1] + step[1];
				// A value other than 0 means not yet visited. Steps of 2 from (0,0) reach only
				// squares whose row and column are both even.
				if (row >= 0 && row < rows && column >= 0 && column < columns && maze[row][column] != 0)
					next[count++] = new int[] {row, column};
			}
			if (count == 0) {
				path.pop();
			} else {
				int[] to = next[rnd.nextInt(count)];
				// Open the wall between the two squares, then the square itself.
				maze[(square[0] + to[0]) / 2][(square[1] + to[1]) / 2] = 0;
				maze[to[0]][to[1]] = 0;
				path.push(to);
			}
		}
		return maze;
	}
}
