/*
 * Holds two boolean flags, hit and headshot. Both are false unless they are given through the
 * two-argument constructor or the setters.
 */
package branoto.com.contract.beam;

public class SpecificZoombieDTO {
    private boolean hit = false;
    private boolean headshot = false;

    public SpecificZoombieDTO(){}
    /**
     * Sets both flags at once; the no-argument constructor keeps both false.
     */
    public SpecificZoombieDTO(boolean hit, boolean headshot){
         this.hit = hit;
         this.headshot = headshot;
    }
    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    public boolean isHeadshot() {
        return headshot;
    }

    public void setHeadshot(boolean headshot) {
        this.headshot = headshot;
    }

    
}
