/*
 * Supplies fake content: fixed arrays of titles, skill types, subject, form, class and student
 * names, and image and media URLs, plus static helpers that each return one entry picked at
 * random. All helpers draw from one shared unseeded Random, so results differ from run to run.
 * randomSubtopics builds lists through Subtopic.createSample, and getMinionImageUrls returns a new
 * list filled from the minion URL array.
 */
package com.eldario.ftcstudent.mockdata;

import com.eldario.ftcstudent.model.Subtopic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class SampleData {

    private static String testingTag = "Sample Testing";

    /**
     * The arrays are public and not final, so any caller may replace or edit them, which changes
     * what the random helpers return.
     */
    public static String[] chineseTitles = new String[]{"以畫為喻","曹劌論戰","敬業與樂業","醉翁亭記","前出師表","宋明遊記文選：記承天寺夜游","古詩兩首（將進酒（李白）、 兵車行（杜甫））","論仁、論君子","赤壁之戰","日出"};

    public static String[] skillTypes = new String[]{"閱讀理解","綜合能力","說話能力","寫作技巧","MC","填充","配對","計算","文言文","詞彙運用"};

    /**
     * Index 0, "All Subject", is a normal entry and can be returned by randomSubjectName.
     */
    public static String[] subjectNames = new String[]{"All Subject", "English", "英文", "Chinese", "中文", "Mathematics", "數學", "Physical Education", "睇肉", "Biology", "生物", "Physics", "物理", "Chemistry", "化學", "Integrated Science", "科學", "Information technology", "科技", "中國文化及歷史", "Chinese culture", "Biohazard", "生化"};

    public static String[] formNames = new String[]{"中一","中二","中三","中四","中五","中六","中七", "F.1", "F.2"};

    public static String[] subjectImageUrls = new String[]{
            "http://www.careerindia.com/img/2013/11/29-chemistry.jpg",
            "http://p3cdn4static.sharpschool.com/UserFiles/Servers/Server_1019357/Image/images/Biology.png",
            "http://www.elevationnetworks.org/wp-content/uploads/2013/05/physics.jpeg",
            "http://iss.ku.edu/sites/iss.drupal.ku.edu/files/images/general/NewlyAdmitted/english.jpg",
            "http://www.theoryofknowledge.net/wp-content/uploads/2014/01/Mathslabelled.jpg",
            "http://www.treadmillreviews.net/wp-content/uploads/2014/08/PE.png",
            "http://www.wunderweib.de/media/mode/shopping/07/triangl-bikini-neopren/329817/triangl-bikini_448x597.jpg",
            "http://i.imgur.com/MZPfgrZ.jpg",
            "http://kenshin.hk/blog/jdnews/201108/s-20110805-8.jpg",
            "http://www.company.example/wp-content/uploads/2013/05/company_logo_white.png"
    };

    public static String[] semesters = new String[]{"Sem1", "Sem2"};

    public static String[] studentNames = new String[]{"Avery", "Blake", "Casey", "Drew", "Emery", "Finley", "Harper", "Jordan"};

    public static String[] classNames = new String[]{"1A", "1B", "1C", "2A", "2B", "2C", "3A","3B","3C","4A","4B","4C","5A","5B","5C","6A","6B","6C"};

    public static String[] minionImageUrls = new String[]{"http://maxcdn.thedesigninspiration.com/wp-content/uploads/2013/10/Despicable-Me-Minions-014.jpg",
    "https://pbs.twimg.com/profile_images/378800000451012500/4628fbb9dc70514d389ed9491243866f_400x400.png",
    "http://creativepool.com/marketing/images/minions-1.jpg",
    "http://www.risasinmas.com/wp-content/uploads/2013/08/Minion-Christina-Aguilera.jpg",
    "http://imagenes.es.sftcdn.net/es/scrn/69668000/69668836/image-04-535x535.png",
    "http://vignette2.wikia.nocookie.net/parody/images/8/8e/Minions_bob_and_his_teddy_bear.jpg/revision/latest?cb=20150507162400"};

    /**
     * getMediaUrl reads this by position, so entry order is part of its contract: valid indexes
     * are 0 to 4.
     */
    public static String[] mediaUrls = new String[]{"http://media.company.example/demo/testing.mp4",
            "http://media.company.example/demo/testing.mp3",
            "http://maxcdn.thedesigninspiration.com/wp-content/uploads/2013/10/Despicable-Me-Minions-014.jpg",
            "https://www.youtube.com/watch?v=U5swUMZomjw",
            "https://www.google.com.hk"
    };

    /**
     * Created without a seed, so sequences are not reproducible between runs.
     */
    static Random random = new Random();

    public static String randomChineseTitle(){
        int index;
        while ((index = random.nextInt(chineseTitles.length)) ==0);
        return chineseTitles[index];
    }

    public static String getMediaUrl(int index) {
        // An index outside 0 to mediaUrls.length - 1 throws ArrayIndexOutOfBoundsException.
        return mediaUrls[index];
    }

    public static String randomSkillType(){
        return skillTypes[random.nextInt(skillTypes.length)];
    }

    public static String randomSubjectName() {
        return subjectNames[random.nextInt(subjectNames.length)];
    }

    public static long randomDueDateMillis(){
        Calendar calendar = Calendar.getInstance();
        // nextInt(20) - 10 gives an offset of -10 to 9 days, e.g. a draw of 0 means ten days ago
        // and 19 means nine days ahead; the current time of day is kept.
        calendar.add(Calendar.DATE, random.nextInt(20) - 10);
        return calendar.getTimeInMillis();
    }

    public static String randomFormName(){
        return formNames[random.nextInt(formNames.length)];
    }

    public static String randomSubjectImageUrl(){
        return subjectImageUrls[random.nextInt(subjectImageUrls.length)];
    }

    public static String randomMinionImageUrl(){
        return minionImageUrls[random.nextInt(minionImageUrls.length)];
    }

    public static String randomSemester(){
        return semesters[random.nextInt(semesters.length)];
    }

    public static String randomStudentName(){
        return studentNames[random.nextInt(studentNames.length)];
    }

    public static String randomClassName(){
        return classNames[random.nextInt(classNames.length)];
    }

    public static List<Subtopic> randomSubtopics(){
        List<Subtopic> subtopics = new ArrayList<>();
        // Yields 1 to 10, so the returned list is never empty.
        int limit = random.nextInt(10)+1;
        for(int i=0;i<limit;i++){
            subtopics.add(Subtopic.createSample(0, 0, 0));
        }
        return subtopics;
    }

    public static List<String> getMinionImageUrls() {
        // A new list on each call, so adding to or removing from it leaves minionImageUrls
        // untouched.
        List<String> urls = new ArrayList<>();
        for (String url : minionImageUrls) {
            urls.add(url);
        }
        return urls;
    }
}
