package id.norriria.gerebeksuroapps.model;

import java.util.List;

/**
 * Plain holder for one session of a day (e.g. "Pagi") and its performers.
 */
public class ScheduleModel {

    String schedule;
    List<Performer> performers;

    public ScheduleModel(String schedule, List<Performer> performers) {
        this.schedule = schedule;
        this.performers = performers;
    }

    public String getSchedule() {
        return schedule;
    }

    public List<Performer> getPerformers() {
        return performers;
    }

    /**
     * Static, so it is created without a ScheduleModel.
     */
    public static class Performer {

        String performer;
        String time;

        public Performer(String performer, String time) {
            this.performer = performer;
            this.time = time;
        }

        public String getPerformer() {
            return performer;
        }

        public String getTime() {
            return time;
        }
    }
}
