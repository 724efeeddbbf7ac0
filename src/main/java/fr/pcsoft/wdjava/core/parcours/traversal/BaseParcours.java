/*
 * Abstract engine for stepping through a range. The constructor stores start, end, step, limit,
 * direction and the cyclic flag, then runs setupFields and resetState. Each testParcours call
 * moves one position: the first call uses a first* hook and later calls use a step* hook, chosen
 * by ascending. A successful move increments count and runs onAdvance. reset clears that progress
 * so the next call starts over.
 */
package fr.pcsoft.wdjava.core.parcours.traversal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class BaseParcours implements IWDParcours {

  protected boolean cyclic = false;
  private boolean started=false;
  protected WDObjet start=null;
  protected WDObjet end=null;
  protected WDObjet limit=null;
  protected WDObjet step=null;

  protected long count = 0;

  protected boolean ascending=true;

  protected BaseParcours(WDObjet startVal, WDObjet endVal, WDObjet stepVal, WDObjet limitVal, boolean ascendingFlag, boolean cyclicFlag) {
    this.start = startVal;

    this.end = endVal;

    this.step = stepVal;

    this.ascending = ascendingFlag;
    this.cyclic = cyclicFlag;
    this.limit = limitVal;

    // Both hooks run inside the superclass constructor, before any subclass field initializers, so
    // overrides must not depend on subclass fields.
    setupFields();
    resetState();
  }

  @Override
  public int getIndex() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void release() {
    this.start=null;
    this.end=null;
    this.step=null;
  }

  @Override
  public void reset() {
    count = 0;
    started=false;
    resetState();
  }

  @Override
  public boolean testParcours() {
    boolean result=false;
    if (!started) {
      started = true;
      result = ascending ? firstForward() : firstBackward();
    } else {
      result = ascending ? stepForward() : stepBackward();
    }
    if (result) {
      count++;
      onAdvance();
    }
    return result;
  }

  protected abstract void setupFields();

  protected abstract void resetState();

  protected abstract boolean firstForward();

  protected abstract boolean firstBackward();

  protected abstract boolean stepForward();

  protected abstract boolean stepBackward();

  protected abstract void onAdvance();

}
