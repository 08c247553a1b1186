// Stand-in for a CustomNPC+ type.
package noppes.npcs.controllers.data;

import noppes.npcs.api.handler.data.IFramePart;

public class FramePart implements IFramePart {
    private final int partId;
    public float[] rotations = new float[3], pivots = new float[3], prevRotations = new float[3], prevPivots = new float[3];

    public FramePart(int partId) {
        this.partId = partId;
    }

    public int getPartId() { return partId; }
    public void interpolateAngles() { System.arraycopy(rotations, 0, prevRotations, 0, 3); }
    public void interpolateOffset() { System.arraycopy(pivots, 0, prevPivots, 0, 3); }
}
