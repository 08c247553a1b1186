// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.data;

import java.util.HashMap;

public class BidirectionalHashMap<K, V> extends HashMap<K, V> {}
