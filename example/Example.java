/*
 * Exercises the library in one run: a stack and a map are filled and printed, then a maze window
 * and a canvas are opened. A loop polls the grid's mouse until that window is closed, painting
 * clicked squares and moving a ball on each pass, and then the canvas is closed too.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;

import unit4.canvasLib.Canvas;
import unit4.canvasLib.Circle;
import unit4.collectionsLib.Map;
import unit4.collectionsLib.Stack;
import unit4.gridLib.Grid;

/** A short Unit4CS example: a stack and a map, a maze to click on, and a rolling ball. */
public class Example {
    public static void main(String[] args) {
        Stack<Integer> stack = new Stack<>();
        for (int i = 1; i <= 3; i++)
            stack.push(i);
        Map<Integer> ages = new Map<>();
        ages.insert("dana", 16);
        ages.insert("avi", 17);
        System.out.println(stack + " " + ages); // [3,2,1] [avi:17, dana:16]

        Grid<String> grid = new Grid<>(15, 21, 25, "מבוך");
        grid.fillRandomMaze(Color.DARK_GRAY, Color.WHITE);
        grid.setVisible(true);
        Canvas canvas = new Canvas(300, 100);
        canvas.setVisible(true);
        Circle ball = new Circle(canvas, 20, 50, 15, Color.RED);

        // Until the grid is closed: a click paints its square orange, and the ball rolls on.
        while (grid.isOpen()) {
            // The row and column are read before the click test, and isSquareInGrid rejects a
            // pointer that is off the squares.
            int row = grid.mouseSquareRow(), col = grid.mouseSquareCol();
            if (grid.mouseDownOnce(MouseEvent.BUTTON1) && grid.isSquareInGrid(row, col))
                grid.setSquareColor(row, col, Color.ORANGE);
            // The remainder wraps the ball around. From x 20 it moves 2 pixels a pass up to 280,
            // and there 280 % 280 + 2 puts it back at 2.
            ball.moveTo(ball.getXLocation() % 280 + 2, 50);
            Grid.delay(20);
        }
        canvas.close();
    }
}
