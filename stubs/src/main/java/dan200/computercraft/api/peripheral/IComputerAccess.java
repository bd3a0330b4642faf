// Stand-in for ComputerCraft's IComputerAccess (dan200.computercraft.api.peripheral), for this mod's build.
package dan200.computercraft.api.peripheral;

// The computer a peripheral is attached to.
public interface IComputerAccess {
    int getID();

    // The side or network name the peripheral is attached under.
    String getAttachmentName();
}
