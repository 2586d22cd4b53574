/*
 * Starts the Towers of Hanoi window as a student's program does, then checks its move log and its
 * poles. The simulation test lets the game write its moves to the text area and replays each
 * logged move on its own arrays, checking that every move takes a top disk and never puts it on a
 * smaller one. The play test makes moves by sending mouse press, drag and release events straight
 * to the animation panel. Both read the panel's count, the number of disks on each pole, and
 * poles, each pole's disks from the bottom up.
 */
package unit4.hanoiLib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unit4.TestWindows;

class HanoiTowersTest {

    /**
     * Matches one logged move and captures its step number, its disk, its source pole and its
     * target pole, with poles numbered from 1.
     */
    private static final Pattern MOVE = Pattern.compile("צעד (\\d+): דיסקית (\\d+) מעמוד (\\d) לעמוד (\\d)");
    private HanoiTowersAnimation hta;

    @AfterEach
    void closeWindow() throws Exception {
        // Disposing the panel's window after each test stops the next test's findShowing from
        // finding the old one.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(hta).dispose());
    }

    /** Starts the game as a student's program does, and closes the mode's dialog. */
    private void open(Runnable start) throws Exception {
        // The start call waits on its opening dialog, so it runs on its own thread while this
        // thread closes the dialog.
        new Thread(start).start();
        assertTrue(TestWindows.closeDialog().contains("מגדלי הנוי"));
        hta = TestWindows.findShowing(HanoiTowersAnimation.class);
    }

    private String text() throws Exception {
        // A one-element array lets the lambda on the event thread hand the text back.
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = TestWindows.findShowing(JTextArea.class).getText());
        return text[0];
    }

    @Test
    void simulationSolvesThreeDisksInSevenLegalMoves() throws Exception {
        open(() -> new HanoiTowers(3).simulate(10));
        // The button starts the simulation; the loop polls up to 100 times, 50 ms apart, for the
        // closing line.
        TestWindows.find(hta, JButton.class).doClick();
        for (int i = 0; i < 100 && !text().contains("הסימולציה הסתיימה אחרי 7 צעדים."); i++)
            Thread.sleep(50);
        // replay the moves that were written, on poles of our own
        int[][] poles = { {3, 2, 1}, {0, 0, 0}, {0, 0, 0} };
        int[] count = {3, 0, 0};
        Matcher m = MOVE.matcher(text());
        int moves = 0;
        while (m.find()) {
            assertEquals(++moves, Integer.parseInt(m.group(1)));
            int disk = Integer.parseInt(m.group(2));
            int from = Integer.parseInt(m.group(3)) - 1, to = Integer.parseInt(m.group(4)) - 1;
            // Taking from the source pole lowers its count first, and the logged disk must be the
            // one on top.
            assertEquals(disk, poles[from][--count[from]], "the top disk of its pole");
            assertTrue(count[to] == 0 || poles[to][count[to] - 1] > disk, "never on a smaller disk");
            poles[to][count[to]++] = disk;
        }
        assertEquals(7, moves);
        assertArrayEquals(new int[] {0, 0, 3}, hta.count);
        assertArrayEquals(new int[] {3, 2, 1}, hta.poles[2]);
    }

    /** Drags with the mouse from the middle of one pole to the middle of another. */
    private void drag(int from, int to) throws Exception {
        int y = hta.getHeight() - 20;
        int[] x = new int[] {from, to};
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < 2; i++)
                x[i] = hta.getWidth() * (2 * x[i] + 1) / 6;
            // The events are dispatched on the event thread in press, drag, release order, as a
            // real drag would arrive.
            hta.dispatchEvent(new MouseEvent(hta, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x[0], y, 1, false, MouseEvent.BUTTON1));
            hta.dispatchEvent(new MouseEvent(hta, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x[1], y, 0, false, MouseEvent.NOBUTTON));
            hta.dispatchEvent(new MouseEvent(hta, MouseEvent.MOUSE_RELEASED, 0, 0, x[1], y, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    void playSolvesTwoDisksByDraggingAndRefusesLargerOnSmaller() throws Exception {
        open(() -> new HanoiTowers(2).play());
        drag(0, 1);
        drag(0, 1); // disk 2 onto disk 1
        assertTrue(text().contains("אסור להניח דיסקית על דיסקית קטנה ממנה"));
        // The refused move leaves disk 2 on pole 0 and disk 1 on pole 1.
        assertArrayEquals(new int[] {1, 1, 0}, hta.count);
        assertEquals(2, hta.poles[0][0]);
        drag(0, 2);
        assertFalse(text().contains("נפתרה"));
        drag(1, 2);
        // The refused drag is not counted: three legal moves solve two disks.
        assertTrue(text().contains("כל הכבוד! הבעיה נפתרה אחרי 3 צעדים."), text());
        assertArrayEquals(new int[] {0, 0, 2}, hta.count);
    }
}
