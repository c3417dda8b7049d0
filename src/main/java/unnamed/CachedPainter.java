/*
 * Paints a shadow for a shape at an offset, reusing a ShadowDrawing from a cache guarded by its
 * own lock. onDraw fills a reusable ShadowKey from the shape, draw size, layout direction, density
 * and the shadow parameters with the offset zeroed, looks it up in the holder's map, and resolves
 * the outline only on a miss. The offset is applied as a canvas translation around the draw.
 * applyAlpha and applyColorFilter only store values that onDraw reads.
 */
package unnamed;

public final class CachedPainter extends Painter2 {
   public final ReportOptions shape;
   public final ShadowParams bounds;
   public final TypedHolder cache;
   public float alpha2;
   public BrushHolder colorFilter2;

   public CachedPainter(ReportOptions shape, ShadowParams bounds, TypedHolder cache) {
      this.shape = shape;
      this.bounds = bounds;
      this.cache = cache;
      this.alpha2 = 1.0F;
      LayoutDir layoutDirection = LayoutDir.Ltr;
   }

   @Override
   public final void applyAlpha(float alpha) {
      this.alpha2 = alpha;
   }

   @Override
   public final void applyColorFilter(BrushHolder colorFilter) {
      this.colorFilter2 = colorFilter;
   }

   @Override
   public final long getIntrinsicSize() {
      return 9205357640488583168L;
   }

   @Override
   public final void onDraw(DrawScope3 scope) {
      TypedHolder cache = this.cache;
      ReportOptions shape = this.shape;
      long size = scope.getSize();
      LayoutDir layoutDirection = scope.getLayoutDirection();
      ShadowParams bounds = this.bounds;
      ShadowDrawing drawing;
      synchronized(cache) {
         // the reusable key is refilled for each lookup; a copy is stored with a new entry
         ShadowKey key = (ShadowKey)cache.secondary;
         if(key == null) {
            key = new ShadowKey(ContextUtils2.DEFAULT_SHAPE, 0L, LayoutDir.Ltr, 1.0F, null);
            cache.secondary = key;
         }

         key.shape = shape;
         key.size = size;
         key.layoutDirection = layoutDirection;
         key.density = scope.getDensity();
         // The offset is zeroed in the key, so shadows that differ only in offset share one cached
         // drawing; the offset is applied by translation below.
         key.shadow = new ShadowParams(bounds.radius, bounds.spread, 0L, bounds.color, bounds.alpha, bounds.blendMode);
         LookupMap map = (ObjectOpenMap)cache.primary;
         if(map == null) {
            map = new ObjectOpenMap(0, 1, null);
            cache.primary = map;
         }

         drawing = (ShadowDrawing)map.get(key);
         if(drawing == null) {
            PainterResult outline = shape.resolve(size, layoutDirection, scope);
            drawing = new ShadowDrawing(bounds, outline);
            ObjectOpenMap storeMap = (ObjectOpenMap)cache.primary;
            if(storeMap == null) {
               storeMap = new ObjectOpenMap(0, 1, null);
               cache.primary = storeMap;
            }

            // The reusable key is overwritten on the next lookup, so storing it directly would
            // change a key already inside the map.
            storeMap.put(new ShadowKey(key.shape, key.size, key.layoutDirection, key.density, key.shadow), drawing);
         }
      }

      // The offset packs two floats in one long: x in the high 32 bits, y in the low 32 bits.
      float dx = scope.toPx(Float.intBitsToFloat((int)(this.bounds.offset >> 32)));
      float dy = scope.toPx(Float.intBitsToFloat((int)(this.bounds.offset & 4294967295L)));
      ((DispatchWrapper)scope.getDrawContext().canvas).translate(dx, dy);

      try {
         BrushHolder colorFilter = this.colorFilter2;
         long drawSize = scope.getSize();
         ShadowParams params = drawing.params;
         // Alpha is multiplied and clamped: 0.5 times a shadow alpha of 0.8 gives 0.4, and 1.5
         // times 1.0 is clamped to 1.0.
         drawing.draw(scope, colorFilter, drawSize, params.color, RangeMath.coerceIn(this.alpha2 * params.alpha, 0.0F, 1.0F), drawing.params.blendMode);
      } finally {
         ((DispatchWrapper)scope.getDrawContext().canvas).translate(-dx, -dy);
      }

   }
}
