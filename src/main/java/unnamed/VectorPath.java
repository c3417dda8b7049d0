/*
 * Holds a named array of PathVerb nodes, which getPathData returns without copying. The copy
 * constructor and setPathData store fresh PathVerb copies. The exception is that setPathData
 * writes new values into the existing nodes when both arrays have matching shapes, so an array
 * obtained earlier keeps seeing current data.
 */
package unnamed;

public abstract class VectorPath extends CapabilityProbe {
    public PathVerb[] pathData = null;
    public int type = 0;
    public String pathName;

    public VectorPath(VectorPath vectorPath) {
        this.type = 0;
        this.pathName = vectorPath.pathName;
        PathVerb[] d = vectorPath.pathData;
        // The source must have path data. Each node is copied through PathVerb's copy constructor,
        // so the new array holds separate node objects.
        PathVerb[] pathDataCopy = new PathVerb[d.length];
        for (int i = 0; i < d.length; i++) {
            pathDataCopy[i] = new PathVerb(d[i]);
        }
        this.pathData = pathDataCopy;
    }

    public VectorPath() {
        this.type = 0;
    }

    public PathVerb[] getPathData() {
        return pathData;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathData(PathVerb[] nodes) {
        PathVerb[] pathVerbArr = this.pathData;
        PathVerb[] pathDataCopy;
        // The existing nodes can be updated in place only if every node has the same type and point count
        boolean pathDataGood = true;
        // For example, three old nodes and three new ones whose types and point counts match
        // pairwise are updated in place. A fourth new node, or a single mismatch, falls through to
        // a full copy.
        if (pathVerbArr != null && nodes != null && pathVerbArr.length == nodes.length) {
            int i = 0;
            while (true) {
                if (i >= pathVerbArr.length) {
                    break;
                }
                PathVerb x = pathVerbArr[i];
                PathVerb y = nodes[i];
                if (x.type != y.type || x.points.length != y.points.length) {
                    pathDataGood = false;
                    break;
                }
                i++;
            }
            if (pathDataGood) {
                for (int i1 = 0; i1 < nodes.length; i1++) {
                    this.pathData[i1].type = nodes[i1].type;
                    int i2 = 0;
                    while (true) {
                        float[] fArr = nodes[i1].points;
                        if (i2 >= fArr.length) {
                            break;
                        }
                        this.pathData[i1].points[i2] = fArr[i2];
                        i2++;
                    }
                }
                return;
            }
        }
        // Reached when the current array is null or when the lengths or shapes differ; nodes must
        // not be null at this point.
        pathDataCopy = new PathVerb[nodes.length];
        for (int i3 = 0; i3 < nodes.length; i3++) {
            pathDataCopy[i3] = new PathVerb(nodes[i3]);
        }
        this.pathData = pathDataCopy;

    }
}
