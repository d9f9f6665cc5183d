// Stand-in for com.huantansheng.easyphotos: small working replacement (image engine type; the system picker draws its own images)
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
