/*
 * Draws three poles with their disks and moves the disks either by the recursive solution or by
 * mouse drags, reporting each move in the text area. The pole contents live in poles and count,
 * which are shared by the solving thread, the mouse handlers and paintComponent; these synchronize
 * on the panel. init must run before start or painting, since it builds poles. start blocks its
 * caller until the start button is pressed or the panel stops being displayable.
 */
package unit4.hanoiLib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The towers part of the window: three poles and the disks, drawn to fit the panel.
 * In simulation mode a button starts the recursive solution; in play mode the mouse drags
 * the top disk of a pole onto another pole. Every move is written to the text area.
 */
class HanoiTowersAnimation extends JPanel {

    private boolean auto;
    private int disks;
    private int delay;
    private JTextArea txtArea;
    //poles[p][0..count[p]-1] are the disks on pole p, bottom first; disk 1 is the smallest.
    int[][] poles;
    /**
     * count[p] is the number of disks on pole p and also the index of the next free slot in
     * poles[p].
     */
    int[] count = new int[3];
    private int moves = 0;
    //The disk held by the mouse (0 for none), the pole it was taken from and where it is held.
    private int dragDisk = 0, dragFrom, dragX, dragY;
    //Counted down once, by the start button.
    private CountDownLatch pressed = new CountDownLatch(1);

    /**
     * @param auto whether the program solves the problem or the user plays.
     * @param ht the towers data.
     * @param txtArea the text area that the moves are written to.
     */
    public HanoiTowersAnimation(boolean auto, HanoiTowers ht, JTextArea txtArea)
    {
        this.auto = auto;
        this.disks = ht.disks;
        this.txtArea = txtArea;
    }

    /**
     * puts all the disks on the first pole, largest at the bottom, and adds the start button
     * (simulation) or the mouse dragging (play).
     */
    public void init()
    {
        // With 3 disks, pole 0 holds 3, 2, 1 from the bottom and count[0] is 3.
        poles = new int[3][disks];
        for (int i = 0; i < disks; i++)
            poles[0][i] = disks - i;
        count[0] = disks;
        if (auto)
        {
            final JButton button = new JButton("התחלת הסימולציה");
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Disabled at once, so the one-shot latch is counted down by a single press.
                    button.setEnabled(false);
                    pressed.countDown();
                }
            });
            add(button);
        }
        else
        {
            MouseAdapter mouse = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) { take(e.getX(), e.getY()); }
                @Override
                public void mouseDragged(MouseEvent e) { hold(e.getX(), e.getY()); }
                @Override
                public void mouseReleased(MouseEvent e) { drop(e.getX(), e.getY()); }
            };
            addMouseListener(mouse);
            addMouseMotionListener(mouse);
        }
    }

    public void setAuto(boolean auto)
    {
        this.auto = auto;
    }

    public void setAnimationDelay(int delay)
    {
        this.delay = delay;
    }

    /**
     * In simulation mode: waits for the start button, then solves, a move each delay ms.
     * It gives up when the window is closed.
     */
    public void start()
    {
        if (!auto)
            return;
        try {
            // Waits in 200 ms slices, so a closed window ends the wait instead of blocking the
            // thread forever.
            while (!pressed.await(200, TimeUnit.MILLISECONDS))
                if (!isDisplayable())
                    return;
        } catch (InterruptedException e) {
            return;
        }
        // Moves every disk from pole 0 to pole 2, using pole 1 as the spare.
        solve(disks, 0, 2, 1);
        write("הסימולציה הסתיימה אחרי " + moves + " צעדים.");
    }

    private void solve(int n, int from, int to, int via)
    {
        // Each level moves n - 1 disks aside, moves the largest, then moves the n - 1 back on top,
        // which gives 2^n - 1 moves, 7 for 3 disks. The displayable check stops the recursion once
        // the window closes.
        if (n == 0 || !isDisplayable())
            return;
        solve(n - 1, from, via, to);
        moveDisk(from, to);
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        solve(n - 1, via, to, from);
    }

    private synchronized void moveDisk(int from, int to)
    {
        // Pops the top of from and pushes it onto to. Legality is left to the callers: the
        // recursion and drop.
        int disk = poles[from][--count[from]];
        poles[to][count[to]++] = disk;
        moves++;
        write("צעד " + moves + ": דיסקית " + disk + " מעמוד " + (from + 1) + " לעמוד " + (to + 1));
        repaint();
    }

    private synchronized void take(int x, int y)
    {
        int pole = poleAt(x);
        // Only one disk can be held at a time, and an empty pole gives nothing to take.
        if (dragDisk == 0 && count[pole] > 0)
        {
            dragFrom = pole;
            // The disk is off its pole while held, so painting shows it only at the pointer.
            dragDisk = poles[pole][--count[pole]];
            hold(x, y);
        }
    }

    private synchronized void hold(int x, int y)
    {
        dragX = x;
        dragY = y;
        repaint();
    }

    /**
     * The held disk goes back to its pole, then moves to the pole it was dropped on if the
     * move is legal.
     */
    private synchronized void drop(int x, int y)
    {
        if (dragDisk == 0)
            return;
        int to = poleAt(x);
        int disk = dragDisk;
        dragDisk = 0;
        // Putting the disk back first leaves it home on any refused drop, and lets moveDisk lift
        // it again with the same bookkeeping and move count as the solution.
        poles[dragFrom][count[dragFrom]++] = disk;
        if (!contains(x, y))
            write("הדיסקית לא הונחה על עמוד וחזרה למקומה.");
        else if (count[to] > 0 && poles[to][count[to] - 1] < disk)
            write("אסור להניח דיסקית על דיסקית קטנה ממנה, הדיסקית חזרה למקומה.");
        else if (to != dragFrom)
        {
            moveDisk(dragFrom, to);
            // Solved when the third pole holds every disk.
            if (count[2] == disks)
                write("כל הכבוד! הבעיה נפתרה אחרי " + moves + " צעדים.");
        }
        repaint();
    }

    private int poleAt(int x)
    {
        // Splits the width in thirds: with width 600, x = 250 gives 750 / 600 = 1, the middle
        // pole. The clamp sends points dragged beyond either side to the end poles.
        return Math.max(0, Math.min(2, x * 3 / getWidth()));
    }

    /**
     * The text area starts with blank lines that give it its height; the first line replaces them.
     */
    private void write(final String line)
    {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (txtArea.getText().trim().isEmpty())
                    txtArea.setText(line);
                else
                    txtArea.append("\n" + line);
                // Moves the caret to the end so the newest line stays in view.
                txtArea.setCaretPosition(txtArea.getDocument().getLength());
            }
        });
    }

    @Override
    protected synchronized void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        //Room for the button above, and the disks share the height that is left.
        double top = 40, base = getHeight() - 10;
        // Each disk is at most 20 pixels high, and the height leaves room for one disk more than
        // the stack so the pole tip shows.
        double diskHeight = Math.min(20, (base - top) / (disks + 1));
        g2d.setColor(Color.DARK_GRAY);
        g2d.fill(new Rectangle2D.Double(5, base, getWidth() - 10, 5));
        for (int p = 0; p < 3; p++)
        {
            // Pole centers sit at 1/6, 3/6 and 5/6 of the width.
            double x = getWidth() * (2 * p + 1) / 6.0;
            g2d.setColor(Color.DARK_GRAY);
            g2d.fill(new Rectangle2D.Double(x - 3, base - diskHeight * (disks + 1), 6, diskHeight * (disks + 1)));
            for (int i = 0; i < count[p]; i++)
                drawDisk(g2d, poles[p][i], x, base - diskHeight * (i + 1), diskHeight);
        }
        if (dragDisk != 0)
            drawDisk(g2d, dragDisk, dragX, dragY - diskHeight / 2, diskHeight);
    }

    private void drawDisk(Graphics2D g2d, int disk, double x, double y, double height)
    {
        //The largest disk nearly fills a third of the panel, the smallest a quarter of that.
        double max = getWidth() / 3.0 - 10, min = max / 4;
        // The width grows linearly from min for disk 1 to max for the largest. With 4 disks and
        // max 190, disk 2 is 47.5 + 142.5 / 3 = 95. Math.max keeps a single disk from dividing by
        // zero.
        double width = min + (max - min) * (disk - 1) / Math.max(1, disks - 1);
        RoundRectangle2D shape = new RoundRectangle2D.Double(x - width / 2, y, width, height, height / 2, height / 2);
        // The hue steps by disk, k / (disks + 1), so no two disks share a color.
        g2d.setColor(Color.getHSBColor((float) disk / (disks + 1), 0.7f, 0.9f));
        g2d.fill(shape);
        g2d.setColor(Color.BLACK);
        g2d.draw(shape);
    }
}
