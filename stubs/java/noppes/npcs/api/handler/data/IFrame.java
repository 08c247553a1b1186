// Stand-in for a CustomNPC+ type.
package noppes.npcs.api.handler.data;

public interface IFrame {
    IFramePart[] getParts();
}
