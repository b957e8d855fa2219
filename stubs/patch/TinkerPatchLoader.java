// Stand-in for the hot-fix SDK's patch loader handle (patch.TinkerPatchLoader): what the app keeps to reach the
// patch manager.
package patch;

public class TinkerPatchLoader {
}
