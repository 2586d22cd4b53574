/*
 * Drives Grid the way a student's program does: it builds grids of several sizes, shows their
 * windows, and checks state through getters, painted images, and real mouse and keyboard events
 * sent by java.awt.Robot. The tests expect input state to change only when isOpen is called, which
 * acts as the polling step of a game loop, so settle sleeps and then calls it. Screen positions
 * come from the origin that the panel's own mouse events report. square finds each square's pixel
 * rectangle by probing the panel's coordinate-to-cell conversion. Each test's grid is closed after
 * the test.
 */
package unit4.gridLib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unit4.TestWindows;

class GridTest {

    /**
     * JUnit makes a new instance for each test, so this is null until the test assigns it.
     */
    private Grid<Integer> grid;
    /** Where the panel really is on the screen, as its mouse events give it. */
    private volatile Point origin;

    @AfterEach
    void closeGrid() {
        // The guard covers a test that fails before it creates its grid.
        if (grid != null)
            grid.close();
    }

    /** Shows the grid and returns its squares' panel, whose mouse events tell its origin. */
    private GridPanel show(Grid<?> g) throws Exception {
        g.setVisible(true);
        // Waits until the shown window's events are processed, so the panel is on screen before it
        // is looked up.
        new Robot().waitForIdle();
        GridPanel panel = TestWindows.findShowing(GridPanel.class);
        // The listener is added only after showing, so origin stays null until the pointer first
        // moves over the panel; pointAt relies on that null to know it must still find the window.
        panel.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // Screen position minus panel position of the same event gives the panel's
                // top-left corner on screen; an event at (130, 240) on screen and (30, 40) in the
                // panel gives an origin of (100, 200).
                origin = new Point(e.getXOnScreen() - e.getX(), e.getYOnScreen() - e.getY());
            }
        });
        return panel;
    }

    /** Lets the robot's events arrive, then checks the input as a student's loop does. */
    private void settle(Robot robot) throws InterruptedException {
        robot.waitForIdle();
        // waitForIdle only empties the event queue; the short sleep leaves time for events that
        // have not yet been queued.
        Thread.sleep(100);
        // The return value is ignored: the call is made to take in the input gathered since the
        // previous call.
        grid.isOpen();
    }

    /**
     * Moves the pointer to the middle of a square and waits until the grid has seen it there.
     * Under Xvfb a window just shown may report a wrong location, so the pointer first goes to
     * the middle of the screen, where the grid window stands, and then aims by the origin that
     * the panel's mouse events give.
     */
    private void pointAt(Robot robot, GridPanel panel, int row, int column) throws InterruptedException {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle square = square(panel, row, column);
        // Tries up to 50 times and stops once the origin is known and the grid reports the wanted
        // square; i % 2 shifts the pointer by one pixel on every other try, so each move is a real
        // motion and raises a new event even when the target stays the same.
        for (int i = 0; i < 50 && (origin == null || grid.mouseSquareRow() != row || grid.mouseSquareCol() != column); i++) {
            if (origin == null)
                robot.mouseMove(screen.width / 2 + i % 2, screen.height / 2);
            else
                robot.mouseMove(origin.x + (int) square.getCenterX() + i % 2, origin.y + (int) square.getCenterY());
            settle(robot);
        }
        // Row and column are compared as one string, so a failure shows both, with the origin in
        // the message.
        assertEquals(row + "," + column, grid.mouseSquareRow() + "," + grid.mouseSquareCol(),
                "the pointer could not be put on the square; panel origin " + origin);
    }

    /** The pixels of the square at row, column, lines left out, as the panel lays the squares out now. */
    private static Rectangle square(GridPanel panel, int row, int column) {
        // The width and height are found by counting up from pixel 0 until the panel maps the
        // coordinate out of column or row 0, so with 40-pixel squares both end at 40.
        int width = 0, height = 0;
        while (panel.xCoordToColumnNumber(width) == 0)
            width++;
        while (panel.yCoordToRowNumber(height) == 0)
            height++;
        // The +1 and -1 leave out the line on each square's top and left edge; with 40-pixel
        // squares, row 1, column 2 gives x 81, y 41 and a 39 by 39 area.
        return new Rectangle(column * width + 1, row * height + 1, width - 1, height - 1);
    }

    /** Pixels darker than mid-grey inside the given square. */
    private static int darkPixels(BufferedImage img, Rectangle square) {
        // Only the red channel is tested, which is enough for dark text on white squares; a square
        // with no text gives 0.
        int n = 0;
        for (int x = square.x; x < square.x + square.width; x++)
            for (int y = square.y; y < square.y + square.height; y++)
                if (new Color(img.getRGB(x, y)).getRed() < 128)
                    n++;
        return n;
    }

    @Test
    void windowOpensWithItsBarsAndClosesByItsButton() throws Exception {
        grid = new Grid<>();
        // A grid made with no arguments has 20 rows.
        assertEquals(20, grid.getRows());
        grid.setTitle("משחק");
        JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(show(grid));
        // The window's title is the one that was set, followed by " - גריד".
        assertEquals("משחק - גריד", frame.getTitle());
        // right-to-left text set at once must not leave the bar too low to read
        grid.setInfoBarVisible(true);
        grid.setInfoBarText("ניקוד: 3");
        new Robot().waitForIdle();
        assertEquals("ניקוד: 3", grid.getInfoBarText());
        Component bar = TestWindows.find(frame, JTextField.class).getParent();
        // The bar's laid-out height must reach its preferred height, or its text would be cut off.
        assertTrue(bar.getHeight() >= bar.getPreferredSize().height, "bar height " + bar.getHeight());
        assertTrue(grid.isOpen());

        JMenu help = TestWindows.find(frame.getJMenuBar(), JMenu.class);
        // invokeLater is used and not invokeAndWait, because the help item opens a modal dialog
        // whose click would not return until closeDialog closes it.
        SwingUtilities.invokeLater(() -> help.getItem(0).doClick());
        assertTrue(TestWindows.closeDialog().contains("הגריד מדמה מערך דו-ממדי גרפי."));
        grid.setMenuBarVisible(false);
        assertFalse(frame.getJMenuBar().isVisible());

        // WINDOW_CLOSING is what the title bar's close button sends, and the grid must treat it as
        // closing, so isOpen turns false.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(grid.isOpen());
    }

    @Test
    void gridFromAMatrixDrawsItsTexts() throws Exception {
        // Built from a 2 by 3 matrix with 40-pixel squares: the column count comes from the inner
        // arrays, and each square's text is its value as a string.
        grid = new Grid<>(new Integer[][] { {1, 2, 3}, {40, 50, 60} }, 40);
        assertEquals(3, grid.getColumns());
        assertEquals("50", grid.getSquareText(1, 1));
        // Clearing one square's text gives a control square that must paint with no dark pixels at
        // all.
        grid.setSquareText(0, 0, "");
        GridPanel panel = show(grid);
        BufferedImage img = TestWindows.paint(panel);
        // More than 10 dark pixels in square 1,1 shows that its text "50" was drawn.
        assertTrue(darkPixels(img, square(panel, 1, 1)) > 10);
        assertEquals(0, darkPixels(img, square(panel, 0, 0)));
    }

    @Test
    void fillsFollowTheirRules() {
        // 6 rows by 8 columns; the 3 by 3 grid checks that the same pattern holds when the size is
        // odd.
        grid = new Grid<>(6, 8);
        grid.fillChessBoardColors(Color.BLACK, Color.WHITE);
        Grid<Integer> odd = new Grid<>(3, 3);
        odd.fillChessBoardColors(Color.BLACK, Color.WHITE);
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 8; j++) {
                // The first colour goes where row + column is even, so 0,0 is black and 0,1 is
                // white on both grids.
                Color expected = (i + j) % 2 == 0 ? Color.BLACK : Color.WHITE;
                assertEquals(expected, grid.getSquareColor(i, j));
                if (i < 3 && j < 3)
                    assertEquals(expected, odd.getSquareColor(i, j));
            }
        odd.close();

        // The bounds are inclusive: among 48 squares each of 3, 4 and 5 is expected to appear, and
        // any value above 5 would fall outside seen and throw.
        grid.fillAllByRandomNumbers(3, 5);
        boolean[] seen = new boolean[6];
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 8; j++)
                seen[grid.getSquareAsInt(i, j)] = true;
        assertArrayEquals(new boolean[] {false, false, false, true, true, true}, seen);

        grid.fillAllByArrayRandomly(new String[] {"x", "y"});
        // The row and column fills run after the whole-grid fill, with the column fill last, so
        // square 2,5 holds 9 and not 7.
        grid.fillRowByRandomNumbers(2, 7, 7);
        grid.fillColumnByRandomNumbers(5, 9, 9);
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 8; j++) {
                String text = grid.getSquareText(i, j);
                if (j == 5)
                    assertEquals("9", text);
                else if (i == 2)
                    assertEquals("7", text);
                else
                    assertTrue(text.equals("x") || text.equals("y"), text);
            }

        grid.fillAllByRandomUnicodes('א', 'ב');
        // The bounds are the two characters א and ב, both included.
        assertTrue("אב".contains(grid.getSquareText(4, 4)));

        grid.fillAllByRandomColors();
        assertNotEquals(grid.getSquareColor(0, 0), grid.getSquareColor(0, 1)); // 1 in 2^24 alike
        Color[][] colors = new Color[6][8];
        for (Color[] row : colors)
            Arrays.fill(row, Color.PINK);
        colors[3][4] = Color.CYAN;
        // The colour matrix is applied square by square at the same indexes, so 3,4 turns cyan
        // while 4,3 stays pink.
        grid.fillAllByMatrixColors(colors);
        assertEquals(Color.CYAN, grid.getSquareColor(3, 4));
        assertEquals(Color.PINK, grid.getSquareColor(4, 3));

        grid.fillAllByTextAndColor("t", Color.BLUE);
        assertEquals("t", grid.getSquareText(5, 7));
        assertEquals(Color.BLUE, grid.getSquareColor(5, 7));
        // Given 100, the fill must turn every square red.
        grid.fillPartialByColor(100, Color.RED);
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 8; j++)
                assertEquals(Color.RED, grid.getSquareColor(i, j));
        // clear must reset every square to white with empty text, and ten fills with 0 must then
        // colour none.
        grid.clear();
        for (int k = 0; k < 10; k++)
            grid.fillPartialByColor(0, Color.RED);
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 8; j++) {
                assertEquals(Color.WHITE, grid.getSquareColor(i, j));
                assertEquals("", grid.getSquareText(i, j));
            }
    }

    @Test
    void randomMazePassesAreAllJoined() {
        grid = new Grid<>(15, 20);
        // White squares are counted as passes, then a breadth-first search spreads from the first
        // one through the four neighbours of each square; if it reaches every pass, no part of the
        // maze is cut off.
        grid.fillRandomMaze(Color.BLACK, Color.WHITE);
        int passes = 0, reached = 0;
        boolean[][] seen = new boolean[15][20];
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        for (int i = 0; i < 15; i++)
            for (int j = 0; j < 20; j++)
                if (grid.getSquareColor(i, j).equals(Color.WHITE)) {
                    passes++;
                    // Only the first white square seeds the search; setting reached to 1 counts
                    // that square and keeps later squares from seeding it again.
                    if (todo.isEmpty() && reached == 0) {
                        todo.add(new int[] {i, j});
                        seen[i][j] = true;
                        reached = 1;
                    }
                }
        while (!todo.isEmpty()) {
            int[] s = todo.poll();
            for (int[] d : new int[][] { {1, 0}, {-1, 0}, {0, 1}, {0, -1} }) {
                int r = s[0] + d[0], c = s[1] + d[1];
                if (grid.isSquareInGrid(r, c) && !seen[r][c] && grid.getSquareColor(r, c).equals(Color.WHITE)) {
                    seen[r][c] = true;
                    reached++;
                    todo.add(new int[] {r, c});
                }
            }
        }
        // Between 100 and 300 of the 300 squares must be white, so the maze is neither all wall
        // nor all pass.
        assertTrue(passes > 100 && passes < 300, "passes: " + passes);
        assertEquals(passes, reached);
    }

    @Test
    void squaresKeepEachTypeAndABadIndexClosesTheWindow() throws Exception {
        grid = new Grid<>(3, 4);
        show(grid);
        // Each setter overload stores text that the typed getters read back: 42 as an int, 'z' as
        // a char, 2.5 as a double, true as a boolean.
        grid.setSquareText(0, 0, 42);
        grid.setSquareText(0, 1, 'z');
        grid.setSquareText(0, 2, 2.5);
        grid.setSquareText(0, 3, true);
        grid.setSquareText(1, 0, "שלום");
        grid.setSquareColor(1, 1, Color.RED);
        assertEquals(42, grid.getSquareAsInt(0, 0));
        assertEquals('z', grid.getSquareAsChar(0, 1));
        assertEquals(2.5, grid.getSquareAsDouble(0, 2));
        assertTrue(grid.getSquareAsBoolean(0, 3));
        assertEquals("שלום", grid.getSquareText(1, 0));
        assertEquals(Color.RED, grid.getSquareColor(1, 1));
        // Thirty random picks must all land within rows 0 to 2 and columns 0 to 3.
        for (int i = 0; i < 30; i++)
            assertTrue(grid.isSquareInGrid(grid.getRandomRow(), grid.getRandomColumn()));

        assertTrue(grid.isOpen());
        // Row 3 is one past the last of 3 rows and column -1 is below 0; the message must name
        // both, and the window must close as the exception is thrown, so isOpen is false
        // afterwards.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> grid.getSquareText(3, -1));
        assertTrue(e.getMessage().contains("row=3") && e.getMessage().contains("column=-1"), e.getMessage());
        assertFalse(grid.isOpen());
    }

    @Test
    void sortRowAndColumnOrderNumbersAndLeaveColors() {
        grid = new Grid<>(3, 4);
        int[] row = {5, -1, 12, 3};
        for (int j = 0; j < 4; j++)
            grid.setSquareText(1, j, row[j]);
        grid.setSquareColor(1, 0, Color.RED);
        // The sort must be numeric, since as strings 12 would come before 3 and 5; the red square
        // at 1,0 stays red once -1 moves into it, so colours stay in place while texts move.
        grid.sortRow(1);
        assertEquals("-1 3 5 12", String.join(" ", grid.getSquareText(1, 0), grid.getSquareText(1, 1),
                grid.getSquareText(1, 2), grid.getSquareText(1, 3)));
        assertEquals(Color.RED, grid.getSquareColor(1, 0));
        grid.setSquareText(0, 2, 9);
        grid.setSquareText(2, 2, 7);
        // Column 2 holds 9, then 5 from the sorted row, then 7; sorting gives 5, 7, 9 from the top
        // down.
        grid.sortColumn(2);
        assertEquals("5 7 9", String.join(" ", grid.getSquareText(0, 2), grid.getSquareText(1, 2),
                grid.getSquareText(2, 2)));
    }

    @Test
    void looksChangeWhatIsDrawn() throws Exception {
        // 2 by 2 with 60-pixel squares, so the panel's first 120 by 120 pixels cover the whole
        // grid, as the later comparisons assume.
        grid = new Grid<>(2, 2, 60);
        grid.fillAllByText("8");
        GridPanel panel = show(grid);
        int small = darkPixels(TestWindows.paint(panel), square(panel, 0, 0));
        @SuppressWarnings("unchecked")
        JComboBox<String> size = TestWindows.findShowing(JComboBox.class);
        // Choosing "2" in the window's size box must make the text bigger, giving more than twice
        // as many dark pixels in the same square.
        SwingUtilities.invokeAndWait(() -> size.setSelectedItem("2"));
        assertTrue(darkPixels(TestWindows.paint(panel), square(panel, 0, 0)) > 2 * small);

        grid.setLinesColor(Color.RED);
        grid.setFontColor(Color.GREEN);
        BufferedImage flat = TestWindows.paint(panel);
        // Pixel 0,0 lies on a line, so it takes the line colour.
        assertEquals(Color.RED.getRGB(), flat.getRGB(0, 0));
        int green = countColor(flat, Color.GREEN);
        assertTrue(green > 10);

        grid.set3DSquares(true);
        BufferedImage shaded = TestWindows.paint(panel);
        // Points near the top-left and bottom-right of the first square must change when 3D
        // squares are on, and turning them off must bring back every pixel of the 120 by 120 area.
        assertNotEquals(flat.getRGB(3, 3), shaded.getRGB(3, 3));
        assertNotEquals(flat.getRGB(58, 58), shaded.getRGB(58, 58));
        grid.set3DSquares(false);
        assertArrayEquals(flat.getRGB(0, 0, 120, 120, null, 0, 120),
                TestWindows.paint(panel).getRGB(0, 0, 120, 120, null, 0, 120));

        grid.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        // A 10-point monospaced font must draw the eights with a different number of green pixels.
        assertNotEquals(green, countColor(TestWindows.paint(panel), Color.GREEN));
    }

    private static int countColor(BufferedImage img, Color color) {
        // Counts exact colour matches in the first 60 by 60 pixels, the area of square 0,0.
        int n = 0;
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 60; y++)
                if (img.getRGB(x, y) == color.getRGB())
                    n++;
        return n;
    }

    @Test
    void aKeyIsDownOnceThenDown() throws Exception {
        grid = new Grid<>(3, 3);
        GridPanel panel = show(grid);
        Robot robot = new Robot();
        // the click gives the panel the keyboard focus
        pointAt(robot, panel, 0, 0);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        robot.keyPress(KeyEvent.VK_A);
        robot.waitForIdle();
        Thread.sleep(100);
        assertFalse(grid.keyboardDown(KeyEvent.VK_A), "not before isOpen()");
        grid.isOpen();
        // After the first isOpen the key counts as newly pressed once; the next isOpen clears
        // that, while keyboardDown stays true for as long as the key is held.
        assertTrue(grid.keyboardDownOnce(KeyEvent.VK_A));
        grid.isOpen();
        assertFalse(grid.keyboardDownOnce(KeyEvent.VK_A));
        assertTrue(grid.keyboardDown(KeyEvent.VK_A));
        robot.keyRelease(KeyEvent.VK_A);
        settle(robot);
        assertFalse(grid.keyboardDown(KeyEvent.VK_A));
    }

    @Test
    void mouseGivesItsSquareAndButtons() throws Exception {
        grid = new Grid<>(4, 5, 40);
        GridPanel panel = show(grid);
        Robot robot = new Robot();
        pointAt(robot, panel, 2, 3);
        // a click that ends between two checks still counts once
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle(robot);
        assertEquals(2, grid.mouseSquareRow());
        assertEquals(3, grid.mouseSquareCol());
        assertTrue(grid.mouseOnGrid());
        // The press and release both came before the same isOpen, yet the click is still reported
        // once; after the next isOpen the button counts as up.
        assertTrue(grid.mouseDownOnce(MouseEvent.BUTTON1));
        grid.isOpen();
        assertFalse(grid.mouseDown(MouseEvent.BUTTON1));

        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        settle(robot);
        // A held button is newly down until the next isOpen only, and BUTTON3 was never pressed.
        assertTrue(grid.mouseDownOnce(MouseEvent.BUTTON1));
        assertFalse(grid.mouseDown(MouseEvent.BUTTON3));
        grid.isOpen();
        assertFalse(grid.mouseDownOnce(MouseEvent.BUTTON1));
        assertTrue(grid.mouseDown(MouseEvent.BUTTON1));
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

        // A point 30 pixels above and to the left of the panel's corner is off the grid, so the
        // row reported is -1.
        robot.mouseMove(origin.x - 30, origin.y - 30);
        settle(robot);
        assertFalse(grid.mouseOnGrid());
        assertEquals(-1, grid.mouseSquareRow());

        // the button is released on a dialog: it must not stay down on the grid
        pointAt(robot, panel, 0, 0);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        settle(robot);
        assertTrue(grid.mouseDown(MouseEvent.BUTTON1));
        // The dialog call waits until the dialog closes, so it runs on another thread while
        // closeDialog answers it; the newline in the message must show as an HTML line break.
        CompletableFuture<Void> shown = CompletableFuture.runAsync(() -> grid.showMessageDialog("a\nb"));
        assertTrue(TestWindows.closeDialog().contains("a<br>b"));
        shown.get(5, TimeUnit.SECONDS);
        grid.isOpen();
        // Showing the dialog must clear the held button, although the robot releases it only
        // afterwards.
        assertFalse(grid.mouseDown(MouseEvent.BUTTON1));
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    void questionDialogAnswersYesAndNo() throws Exception {
        grid = new Grid<>(2, 2);
        show(grid);
        // Each answer is tried in turn, and the call must return true only for YES.
        for (int answer : new int[] {JOptionPane.YES_OPTION, JOptionPane.NO_OPTION}) {
            CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> grid.showQuestionDialog("להמשיך?"));
            // The pane clears its value once it is shown, and a lost answer makes the call show the
            // question again: answer the question that shows until the call returns.
            for (int i = 0; i < 10 && !result.isDone(); i++) {
                JDialog dialog = TestWindows.awaitDialog();
                // A null dialog skips the answer for that round, and the loop waits and tries
                // again.
                if (dialog != null)
                    SwingUtilities.invokeAndWait(() -> TestWindows.find(dialog, JOptionPane.class).setValue(answer));
                Thread.sleep(200);
            }
            assertEquals(answer == JOptionPane.YES_OPTION, result.get(5, TimeUnit.SECONDS));
        }
    }

    @Test
    void screenShotIsAPngOfTheWindow() throws Exception {
        grid = new Grid<>(3, 3);
        Window frame = SwingUtilities.getWindowAncestor(show(grid));
        // A temporary file gives a real path for the URL and is removed when the JVM exits.
        File png = File.createTempFile("grid", ".png");
        png.deleteOnExit();
        // Saving reports by a dialog and waits on it, so it runs on another thread; the checked
        // exception is wrapped because the lambda cannot throw it.
        CompletableFuture<Void> saving = CompletableFuture.runAsync(() -> {
            try {
                grid.saveScreenShot(png.toURI().toURL());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(TestWindows.closeDialog().contains("Grid screen shot saved as [ " + png.getPath() + " ]"));
        saving.get(5, TimeUnit.SECONDS);
        BufferedImage img = ImageIO.read(png);
        // The image must be exactly the window's size, frame included.
        assertEquals(frame.getWidth(), img.getWidth());
        assertEquals(frame.getHeight(), img.getHeight());
    }
}
