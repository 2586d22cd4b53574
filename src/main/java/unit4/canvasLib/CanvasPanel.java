package unit4.canvasLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * CanvasPanel is an internal implementation class for drawing shapes.
 * User of the unit4.canvasLib package should not access this class directly.
 *
 */
class CanvasPanel extends JPanel {
    private Color backgroundColour;
    private ArrayList<BasicShape> shapeOrder;
    private boolean isHighGraphics;

    /**
     * The constructor with the position and size.
     *
     * @param bgColour
     *            the background colour for the canvas.
     * @param width
     *            the desired width for the canvas.
     * @param height
     *            the desired height for the canvas.
     */
    public CanvasPanel(Color bgColour, int width, int height) {
        // Double buffering avoids flicker when shapes are repainted often, as in animation.
        setDoubleBuffered(true);
        setPreferredSize(new Dimension(width, height));
        backgroundColour = bgColour;
        shapeOrder = new ArrayList<BasicShape>();
        isHighGraphics = true;
    }

    /**
     * Draw the shapes in the order of the list, first ones at the bottom.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        // Hints apply only to this paint's Graphics. Turning the setting off therefore takes
        // effect on the next repaint.
        if(isHighGraphics) {
            RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2d.addRenderingHints(hints);
        }

        // The whole panel is filled with the background colour on every paint, so earlier frames
        // never show through.
        g2d.setColor(backgroundColour);
        g2d.fillRect(0, 0, getWidth(), getHeight());
        // List order is drawing order: later shapes cover earlier ones. Hidden shapes stay in the
        // list and skip their own drawing. The lock keeps the student's thread from changing the
        // list in the middle of a paint.
        synchronized (this) {
            for (int i = 0; i < shapeOrder.size(); i++) {
                shapeOrder.get(i).draw(g2d);
            }
        }
        try {
            // Every paint pauses 5 ms on the painting thread.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * When a call to repaint is issued, do not clear the previous one.
     */
    @Override
    public void update(Graphics g) {
        // Paints without clearing first. paintComponent fills the background anyway.
        paint(g);
    }

    /**
     * This method is called by shapes to inform us that they got modified (size,
     * location or color was changed). If the shape is already in the list it
     * keeps its place, otherwise it is added to the end of the list.
     *
     * @param shp the modified shape.
     */
    public synchronized void update(BasicShape shp) {
        // No shape class overrides equals, so the lookup matches the same object. An existing
        // shape keeps its place in the list.
        int i = shapeOrder.indexOf(shp);
        if (i != -1) {
            shapeOrder.set(i, shp);
        } else {
            shapeOrder.add(shp);
        }
        repaint();
    }

    /**
     * If we want a shape on the top of the canvas, remove it from the middle of the
     * list and move it to the end of the list so when drawing it at last it will be
     * on the top.
     *
     * @param shp the shape to bring to the top.
     */
    public synchronized void shapeToTop(BasicShape shp) {
        int i = shapeOrder.indexOf(shp);
        if (i != -1) {
            shapeOrder.remove(i);
            // Adding at index size() appends the shape, so it is drawn last and on top.
            shapeOrder.add(shapeOrder.size(), shp);
        }
        repaint();
    }

    /**
     * Set the background color of the Canvas.
     *
     * @param colour the new background color.
     */
    public void setBgColor(Color colour) {
        backgroundColour = colour;
        repaint();
    }

    /**
     * Clear all shapes in the Canvas.
     */
    public synchronized void clear() {
        // A shape dropped here is appended again the next time it is modified.
        shapeOrder = new ArrayList<BasicShape>();
        repaint();
    }

    /**
     * This does not repaint. The change applies on the next paint.
     */
    public void setHighQualityGraphics(boolean status) {
        isHighGraphics = status;
    }
}
